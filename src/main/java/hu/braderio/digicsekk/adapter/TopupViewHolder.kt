/*
 * Binds a mobile top-up row on top of the shared RowsViewHolder binding, replacing the value text
 * with a formatted phone number or a hint where needed.
 */
package hu.braderio.digicsekk.adapter

import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.adapter.options.AdapterItemClickListener
import hu.braderio.digicsekk.adapter.options.RowsViewHolder
import hu.braderio.digicsekk.databinding.ViewRowListItemBinding
import hu.braderio.digicsekk.extensions.getString
import hu.braderio.digicsekk.models.Row
import hu.braderio.digicsekk.ui.mobile.MobileTopupsIds
import hu.braderio.digicsekk.utils.Util

class TopupViewHolder(binding: ViewRowListItemBinding) :
    RowsViewHolder(binding) {

    override fun bind(data: Row, clickListener: AdapterItemClickListener<Row>?) {
        super.bind(data, clickListener)

        // The row's value is rendered to a string first; an empty string means nothing has been
        // chosen yet.
        val text = data.getValueString(binding.root.context)

        val hasContent = text.isNotEmpty()

        // The phone number row always has its text replaced. A set number is formatted through
        // Util.formHungarianPhoneNumber, and an empty one shows the phone hint.
        if (data.id == MobileTopupsIds.PHONE_NUMBER.name) {
            binding.rowValueTv.text = if (hasContent) {
                Util.formHungarianPhoneNumber(text)
            } else {
                binding.getString(R.string.mobile_topup_phone_number_hint)
            }
        } else if (text.isEmpty()) {
            // Show a hint when no value has been chosen yet
            binding.rowValueTv.text = if (data.id == MobileTopupsIds.PROVIDER.name) {
                // Provider rows get the issuer hint and every other empty row gets the amount
                // hint. Non-empty rows other than the phone number keep the text from the base
                // bind.
                binding.getString(R.string.hint_top_up_issuer)
            } else {
                binding.getString(R.string.hint_top_up_amount)
            }
        }
    }

}
