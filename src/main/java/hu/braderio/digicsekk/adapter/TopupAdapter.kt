/*
 * Lists the mobile top-up rows, diffing submitted lists with RowsDiffCallback and using each row's
 * RowType ordinal as its view type. onCreateViewHolder turns that ordinal back into a header,
 * empty, button or TopupViewHolder. onBindViewHolder passes each row, with the current
 * itemClickedListener, to the holder's bind.
 */
package hu.braderio.digicsekk.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter

import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.adapter.options.AdapterItemClickListener
import hu.braderio.digicsekk.adapter.options.BaseRowsViewHolder
import hu.braderio.digicsekk.adapter.options.EmptyViewHolder
import hu.braderio.digicsekk.adapter.options.HeaderViewHolder
import hu.braderio.digicsekk.adapter.options.RowsDiffCallback
import hu.braderio.digicsekk.adapter.options.SingleButtonViewHolder
import hu.braderio.digicsekk.models.Row
import hu.braderio.digicsekk.models.RowType

class TopupAdapter :
    ListAdapter<Row, BaseRowsViewHolder>(RowsDiffCallback()), IBindableAdapter<Row> {

    init {
        // Stable ids are the hash of each row's string id, so rows are matched across updates by
        // that id.
        setHasStableIds(true)
    }

    override var itemClickedListener: AdapterItemClickListener<Row>? = null

    override fun getItemId(position: Int): Long = getItem(position).id.hashCode().toLong()

    override fun getItemViewType(position: Int): Int = getItem(position).type.ordinal

    override fun onBindViewHolder(holder: BaseRowsViewHolder, position: Int) {
        // Holders receive the listener on each bind, so changing itemClickedListener takes effect
        // as rows are rebound.
        getItem(position)?.let {
            holder.bind(it, itemClickedListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRowsViewHolder {
        // Any type not matched below, plain rows included, gets a TopupViewHolder on the standard
        // list item layout, which shows hints for unset values.
        return when {
            RowType.HEADER.ordinal == viewType -> HeaderViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.view_row_header_img,
                    parent,
                    false
                )
            )
            // Empty rows get their own holder and layout rather than a list item.
            RowType.EMPTY.ordinal == viewType -> EmptyViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.view_row_empty,
                    parent,
                    false
                )
            )
            RowType.BUTTON.ordinal == viewType -> SingleButtonViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.view_row_button_item,
                    parent,
                    false
                )
            )
            else -> TopupViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.view_row_list_item,
                    parent,
                    false
                )
            )
        }
    }
}
