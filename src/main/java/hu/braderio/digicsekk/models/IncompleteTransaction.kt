/*
 * Describes a transaction that cannot be completed yet as an Error carrying the raw and decoded QR
 * data, the names of required and optional fields and optional customer data. Because it is also
 * Parcelable, the same object can be thrown and written to a Parcel. The secondary constructor and
 * writeToParcel must keep the same field order for the round trip to work.
 */
package hu.braderio.digicsekk.models

import android.os.Parcel
import android.os.Parcelable

class IncompleteTransaction(
    errorMessage: String,
    var rawQrData: String,
    val decodedQrData: QrData,
    val requiredFields: List<String>,
    val optionalFields: List<String>,
    val customer: CustomerDataHolder? = null,
) : Error(errorMessage), Parcelable {
  /**
   * Missing strings become empty and missing lists become empty, but a missing QrData throws
   * RuntimeException because decodedQrData cannot be null.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString() ?: "",
    parcel.readString() ?: "",
    parcel.readParcelable(QrData::class.java.classLoader) ?: throw RuntimeException("Missing QrData param."),
    parcel.createStringArrayList() ?: emptyList(),
    parcel.createStringArrayList() ?: emptyList(),
    parcel.readParcelable(CustomerDataHolder::class.java.classLoader)
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // message is the errorMessage handed to Error, so this first string round-trips back into the
    // constructor's errorMessage.
    parcel.writeString(message)
    parcel.writeString(rawQrData)
    parcel.writeParcelable(decodedQrData, flags)
    parcel.writeStringList(requiredFields)
    parcel.writeStringList(optionalFields)
    // A null customer is written as a null marker, which readParcelable turns back into null.
    parcel.writeParcelable(customer, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<IncompleteTransaction> {
    override fun createFromParcel(parcel: Parcel): IncompleteTransaction {
      return IncompleteTransaction(parcel)
    }

    override fun newArray(size: Int): Array<IncompleteTransaction?> {
      return arrayOfNulls(size)
    }
  }
}
