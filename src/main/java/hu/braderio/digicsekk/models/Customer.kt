/*
 * Holds one customer's name, address parts and paying identifier, all nullable, and implements
 * Parcelable so a Customer can be written to and rebuilt from a Parcel.
 */
package hu.braderio.digicsekk.models

import android.os.Parcel
import android.os.Parcelable

data class Customer(
    val customerName: String?,
    val customerZipCode: String?,
    val customerCity: String?,
    val customerAddress: String?,
    val payingIdentifier: String?,
) : Parcelable{
  /**
   * Reads the five strings in the same order writeToParcel writes them; reordering either side
   * shifts values into the wrong properties.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString()
  ) {
  }

  fun getCityWithZip(): String {
    // Null parts concatenate as the text null, e.g. zip "1011" and city null give "1011 null".
    return this.customerZipCode + " " + this.customerCity
  }


  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(customerName)
    parcel.writeString(customerZipCode)
    parcel.writeString(customerCity)
    parcel.writeString(customerAddress)
    parcel.writeString(payingIdentifier)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Customer> {
    override fun createFromParcel(parcel: Parcel): Customer {
      return Customer(parcel)
    }

    override fun newArray(size: Int): Array<Customer?> {
      return arrayOfNulls(size)
    }
  }
}
