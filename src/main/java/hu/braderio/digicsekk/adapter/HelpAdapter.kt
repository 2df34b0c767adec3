/*
 * Shows help rows in a RecyclerView, choosing a header or a list-item layout from each row's type.
 * ListAdapter diffs submitted lists with RowsDiffCallback, and every bind passes the current click
 * listener to the holder.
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
import hu.braderio.digicsekk.databinding.ViewRowListItemBinding
import hu.braderio.digicsekk.models.Row
import hu.braderio.digicsekk.models.RowType

class HelpAdapter :
    ListAdapter<Row, BaseRowsViewHolder>(RowsDiffCallback()),
    IBindableAdapter<Row> {

    init {
        // Set in init because RecyclerView refuses a stable-id change once the adapter has
        // observers.
        setHasStableIds(true)
    }

    override var itemClickedListener: AdapterItemClickListener<Row>? = null

    /**
     * Stable ids come from the hash of the row id, so the same row keeps its id across submitted
     * lists.
     */
    override fun getItemId(position: Int) = getItem(position).id.hashCode().toLong()

    /**
     * The enum ordinal is the view type, and onCreateViewHolder maps it back the same way.
     */
    override fun getItemViewType(position: Int) = getItem(position).type.ordinal

    override fun onBindViewHolder(holder: BaseRowsViewHolder, position: Int) {
        // The listener is read at bind time, so one set later reaches only rows bound after that.
        getItem(position)?.let { row ->
            holder.bind(data = row, clickListener = itemClickedListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRowsViewHolder =
        when (viewType) {
            RowType.HEADER.ordinal -> {
                HeaderViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.view_row_header_img,
                        parent,
                        false
                    )
                )
            }
            else -> {
                RowsViewHolder(
                    (DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.view_row_list_item,
                        parent,
                        false
                    ) as ViewRowListItemBinding)
                )
            }
        }
}
