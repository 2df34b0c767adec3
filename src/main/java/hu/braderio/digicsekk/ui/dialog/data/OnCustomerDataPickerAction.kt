/*
 * A single callback that hands the picked Customer to its receiver.
 */
package hu.braderio.digicsekk.ui.dialog.data

import hu.braderio.digicsekk.models.Customer

interface OnCustomerDataPickerAction {

    fun onDataPicked(customer: Customer)
}
