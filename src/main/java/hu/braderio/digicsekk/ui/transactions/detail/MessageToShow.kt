/*
 * Maps each transaction-detail message to an optional string resource; EMPTY carries null, meaning
 * there is no text to show.
 */
package hu.braderio.digicsekk.ui.transactions.detail

import hu.braderio.digicsekk.R

enum class MessageToShow(val textRes: Int?) {
    SAVED_TO_WAITINGS(R.string.transaction_saved_text),
    REQUIRED_FIELDS_ARE_EMPTY(R.string.billings_fill_required_fields_text),
    PROVIDE_PAYING_ID(R.string.billings_fill_pay_id_text),
    EMPTY(null)
}
