/*
 * Holds the fields read from a payment QR code together with the user's edits, turns them into a
 * new Transaction, and lets Android pass them between components as a Parcelable. Parcel data
 * flows one way through writeToParcel and back through the Parcel constructor, which CREATOR
 * calls, so both must list the same fields in the same order and types. The QR-supplied values are
 * read-only, while the customer details, notes, amount and white-check flag are mutable.
 * getTransaction reads modifiedDueDate, which lives outside the constructor.
 */
package hu.braderio.digicsekk.models

import android.os.Parcel
import android.os.Parcelable

data class QrData(
    val qrGenType: Int,
    val qrGenVersion: Int,
    val transactionCode: TransactionCode?,
    val outputCode: String?,
    val issuerCode: String?,
    val moneyLaunderingSign: Int,
    val voucherNumber: String?,
    var amount: Int,
    val invoiceDate: Long,
    val invoiceIdentifier: String?,
    val dueDate: Long,
    val issuerName: String?,
    val checkNote: String?,

    var customerName: String?,
    var customerZipCode: String?,
    var customerCity: String?,
    var customerAddress: String?,
    var payingIdentifier: String?,

    val issuerAccountNumber: String?,

    var userNote: String?,
    var userComment: String?,

    var whiteCheck: Boolean,
    val askForNote: Boolean
) : Parcelable {
    /**
     * Date field for due date modification from user
     */
    var modifiedDueDate: Long = 0

    /**
     * Reads one value per primary-constructor parameter in exactly the order writeToParcel writes
     * them, so adding or moving a field in only one of the two shifts every later value. The
     * transaction code comes back by ordinal, so a null code returns as TC_51, and the enum's
     * declaration order must match between writer and reader. Any nonzero byte reads as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        TransactionCode.values()[parcel.readInt()],
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    /**
     * For example, if dueDate is 0 and the user set modifiedDueDate, that value becomes the due
     * date and the transaction stays modifiable. If dueDate is nonzero, modifiedDueDate is
     * ignored. createdAt, statusTime and invoiceDate all take the invoice date.
     */
    fun getTransaction(): Transaction =
        // Transaction has no white-check field; that stays on this QrData.
        // A transaction not yet created has id 0 and is open in forints, and only an immediately
        // due one takes a due date from the user.
        Transaction(
            id = 0L,
            amount = amount,
            createdAt = invoiceDate,
            dueDate = if (dueDate == 0L) modifiedDueDate else dueDate,
            transactionType = TransactionType.QR_POST,
            issuerName = issuerName?:"",
            currencyCode = "HUF",
            status = TransactionStatus.OPEN,
            statusTime = invoiceDate,
            invoiceDate = invoiceDate,
            dueDateModifiable = dueDate == 0L,
            userComment = userComment,
            checkNote = checkNote,
            mobileNumber = null,
            bankResponseCode = null
        ).also {
            // These values are assigned after construction, so they are the ones held at call
            // time, and reassigning a QrData property later does not change this Transaction.
            it.payingIdentifier = payingIdentifier
            it.customerAddress = customerAddress
            it.customerCity = customerCity
            it.customerName = customerName
            it.customerZipCode = customerZipCode
            it.userNote = userNote
            it.askForNote = askForNote
            it.transactionCode = transactionCode
        }

    /**
     * Writes every primary-constructor property except none, in constructor order, and ignores
     * flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(qrGenType)
        parcel.writeInt(qrGenVersion)
        // A missing transaction code is stored as TC_51
        parcel.writeInt((transactionCode ?: TransactionCode.TC_51).ordinal)
        parcel.writeString(outputCode)
        parcel.writeString(issuerCode)
        parcel.writeInt(moneyLaunderingSign)
        parcel.writeString(voucherNumber)
        parcel.writeInt(amount)
        parcel.writeLong(invoiceDate)
        parcel.writeString(invoiceIdentifier)
        parcel.writeLong(dueDate)
        parcel.writeString(issuerName)
        parcel.writeString(checkNote)
        parcel.writeString(customerName)
        parcel.writeString(customerZipCode)
        parcel.writeString(customerCity)
        parcel.writeString(customerAddress)
        parcel.writeString(payingIdentifier)
        parcel.writeString(issuerAccountNumber)
        parcel.writeString(userNote)
        parcel.writeString(userComment)
        // Booleans take one byte each, 1 or 0, matching the nonzero check on read.
        parcel.writeByte(if (whiteCheck) 1 else 0)
        parcel.writeByte(if (askForNote) 1 else 0)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lists the constructor properties only, so modifiedDueDate never appears.
     */
    override fun toString(): String {
        return "QrData(qrGenType=$qrGenType, qrGenVersion=$qrGenVersion, transactionCode=$transactionCode, outputCode=$outputCode, issuerCode=$issuerCode, moneyLaunderingSign=$moneyLaunderingSign, voucherNumber=$voucherNumber, amount=$amount, invoiceDate=$invoiceDate, invoiceIdentifier=$invoiceIdentifier, dueDate=$dueDate, issuerName=$issuerName, checkNote=$checkNote, customerName=$customerName, customerZipCode=$customerZipCode, customerCity=$customerCity, customerAddress=$customerAddress, payingIdentifier=$payingIdentifier, issuerAccountNumber=$issuerAccountNumber, userNote=$userNote, userComment=$userComment, whiteCheck=$whiteCheck, askForNote=$askForNote)"
    }

    /**
     * Android looks up the static field named CREATOR to rebuild parcelled objects, so this
     * companion must keep that name.
     */
    companion object CREATOR : Parcelable.Creator<QrData> {
        override fun createFromParcel(parcel: Parcel): QrData {
            return QrData(parcel)
        }

        override fun newArray(size: Int): Array<QrData?> {
            return arrayOfNulls(size)
        }
    }
}
