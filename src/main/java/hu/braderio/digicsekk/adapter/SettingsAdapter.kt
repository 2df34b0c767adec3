/*
 * Shows settings rows in a RecyclerView, picking a view holder by each Row's type and filling in
 * value text for certain setting ids. Submitted lists are diffed with RowsDiffCallback. Each row's
 * view type is its RowType ordinal, and onCreateViewHolder maps that back to a header, section,
 * switch or plain settings holder. Binding hands the row and the current itemClickedListener to
 * the holder, and getIndexOf lets callers find a row by its SettingsIds constant.
 */
package hu.braderio.digicsekk.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter

import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.adapter.options.AdapterItemClickListener
import hu.braderio.digicsekk.adapter.options.BaseRowsViewHolder
import hu.braderio.digicsekk.adapter.options.HeaderViewHolder
import hu.braderio.digicsekk.adapter.options.RowsDiffCallback
import hu.braderio.digicsekk.adapter.options.RowsViewHolder
import hu.braderio.digicsekk.adapter.options.SectionViewHolder
import hu.braderio.digicsekk.adapter.options.SwitchViewHolder
import hu.braderio.digicsekk.databinding.ViewRowListItemBinding
import hu.braderio.digicsekk.models.PaymentMethod
import hu.braderio.digicsekk.models.Row
import hu.braderio.digicsekk.models.RowType
import hu.braderio.digicsekk.ui.settings.SettingsIds

class SettingsAdapter() :
    ListAdapter<Row, BaseRowsViewHolder>(RowsDiffCallback()), IBindableAdapter<Row> {

    init {
        // Stable ids come from getItemId, which hashes each row's string id. A row keeps its item
        // id across list updates as long as its id string stays the same.
        setHasStableIds(true)
    }

    // Returns the position of the row with the given id, or null if it is not in the list
    fun getIndexOf(itemId: SettingsIds): Int? {
        // Linear scan over the current list. A row matches when its id string equals the enum
        // constant's name, so rows must use SettingsIds names as ids to be found. Example: if
        // PAYMENT_MODE is the third row, this returns 2.
        for (i in 0 until itemCount) {
            if (getItem(i).id == itemId.name) {
                return i
            }
        }
        return null
    }

    override var itemClickedListener: AdapterItemClickListener<Row>? = null

    override fun getItemId(position: Int): Long = getItem(position).id.hashCode().toLong()

    /**
     * The RowType ordinal doubles as the view type, so onCreateViewHolder must compare against the
     * same ordinals.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type.ordinal

    override fun onBindViewHolder(holder: BaseRowsViewHolder, position: Int) {
        getItem(position)?.let {
            // The listener is read at bind time, so a listener set after the list is shown reaches
            // rows when they are next bound.
            holder.bind(it, itemClickedListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRowsViewHolder {
        return when {
            // Types other than header, section header and switch all fall through to
            // SettingsViewHolder with the plain list item layout.
            RowType.HEADER.ordinal == viewType -> HeaderViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.view_row_header_img,
                    parent,
                    false
                )
            )
            RowType.SECTION_HEADER.ordinal == viewType -> SectionViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.view_row_section_list_item,
                    parent,
                    false
                )
            )
            RowType.SWITCH.ordinal == viewType -> SwitchViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.view_row_switch_list_item,
                    parent,
                    false
                )
            )
            else -> SettingsViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.view_row_list_item,
                    parent,
                    false
                )
            )
        }
    }


    class SettingsViewHolder(binding: ViewRowListItemBinding) :
        RowsViewHolder(binding) {

        override fun bind(data: Row, clickListener: AdapterItemClickListener<Row>?) {
            super.bind(data, clickListener)
            // The base bind runs first. For the three ids below, the value text is then
            // overwritten with a formatted string, while other ids keep whatever the base bind
            // set. The casts assume PAYMENT_MODE holds a PaymentMethod and EXP_INVOICE an Int; any
            // other value type throws ClassCastException.
            when (data.id) {
                // Example: a value of 5 is turned into "5" and passed as the format argument of
                // count_piece_text.
                SettingsIds.NUMBER_OF_ROWS.name -> binding.rowValueTv.text =
                    binding.root.context.getString(
                        R.string.count_piece_text,
                        data.value.toString()
                    )
                SettingsIds.PAYMENT_MODE.name -> binding.rowValueTv.text =
                    binding.root.context.getString((data.value as PaymentMethod).titleRes)
                SettingsIds.EXP_INVOICE.name -> binding.rowValueTv.text =
                    binding.root.context.getString(
                        R.string.settings_exp_days_text,
                        data.value as Int
                    )
            }
        }
    }

}
