/*
 * Holds one terms document (type, version, HTML address) with mutable accepted and required flags,
 * and sends it through an Android Parcel, whose read and write sides must keep one field order.
 */
package hu.braderio.digicsekk.models

import android.os.Parcel
import android.os.Parcelable

data class Term(
    val termType: TermType,
    val version: Long,
    val htmlUrl: String,
    var accepted: Boolean,
    var required: Boolean
) : Parcelable {
    /**
     * Reads the fields in writeToParcel's order. An unknown type name makes valueOf throw, and a
     * null string fails the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        TermType.valueOf(parcel.readString()!!),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(termType.name)
        parcel.writeLong(version)
        parcel.writeString(htmlUrl)
        // Each boolean travels as one byte, 1 or 0, and the reader takes any nonzero byte as true.
        parcel.writeByte(if (accepted) 1 else 0)
        parcel.writeByte(if (required) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Term> {
        override fun createFromParcel(parcel: Parcel): Term {
            return Term(parcel)
        }

        override fun newArray(size: Int): Array<Term?> {
            return arrayOfNulls(size)
        }
    }
}
