/*
 * Pairs a list of customer names with a list of full Customer records and parcels both lists in a
 * fixed order.
 */
package hu.braderio.digicsekk.models

import android.os.Parcel
import android.os.Parcelable

data class CustomerDataHolder(
  val customerNames: List<String>,
  val customerAddresses: List<Customer>
) : Parcelable {
  /**
   * A null list from the parcel becomes an empty list; names must be read first and the typed
   * Customer list second, matching writeToParcel.
   */
  constructor(parcel: Parcel) : this(
    parcel.createStringArrayList() ?: emptyList(),
    parcel.createTypedArrayList(Customer) ?: emptyList()
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeStringList(customerNames)
    parcel.writeTypedList(customerAddresses)
  }

  fun getNames(): List<Customer> {
    // Wraps each name in a Customer with every other field null, so the result has one entry per
    // name regardless of customerAddresses.
    return customerNames.map { Customer(it, null, null, null, null) }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<CustomerDataHolder> {
    override fun createFromParcel(parcel: Parcel): CustomerDataHolder {
      return CustomerDataHolder(parcel)
    }

    override fun newArray(size: Int): Array<CustomerDataHolder?> {
      return arrayOfNulls(size)
    }
  }
}
