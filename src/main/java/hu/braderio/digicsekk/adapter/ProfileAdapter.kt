/*
 * Shows profile rows in a RecyclerView, picking one of four holder types from each row's RowType.
 * getItemViewType returns the type's ordinal and onCreateViewHolder inflates the matching
 * data-bound layout; ListAdapter diffs submitted lists with RowsDiffCallback, and each bind passes
 * the current click listener on.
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
import hu.braderio.digicsekk.adapter.options.ProgressViewHolder
import hu.braderio.digicsekk.adapter.options.RowsDiffCallback
import hu.braderio.digicsekk.adapter.options.RowsViewHolder
import hu.braderio.digicsekk.adapter.options.SingleButtonViewHolder
import hu.braderio.digicsekk.databinding.ViewRowListItemBinding
import hu.braderio.digicsekk.databinding.ViewRowTextItemBinding
import hu.braderio.digicsekk.models.Row
import hu.braderio.digicsekk.models.RowType

class ProfileAdapter :
    ListAdapter<Row, BaseRowsViewHolder>(RowsDiffCallback()),
    IBindableAdapter<Row> {

    init {
        // Must happen before the adapter is attached, since RecyclerView rejects a stable-id
        // change once observers exist.
        setHasStableIds(true)
    }

    /**
     * Read on every bind, so replacing it affects rows bound afterwards.
     */
    override var itemClickedListener: AdapterItemClickListener<Row>? = null

    /**
     * Ids are the hash of the row id, so a row keeps its id across lists and RecyclerView can
     * match its views.
     */
    override fun getItemId(position: Int) = getItem(position).id.hashCode().toLong()

    /**
     * For example a BUTTON row returns RowType.BUTTON.ordinal, which onCreateViewHolder turns into
     * a SingleButtonViewHolder.
     */
    override fun getItemViewType(position: Int) = getItem(position).type.ordinal

    override fun onBindViewHolder(holder: BaseRowsViewHolder, position: Int) {
        getItem(position)?.let { row ->
            holder.bind(data = row, clickListener = itemClickedListener)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRowsViewHolder =
        when (viewType) {
            RowType.PROGRESS.ordinal -> {
                // The text-item layout must produce a ViewRowTextItemBinding, otherwise the cast
                // throws ClassCastException.
                ProgressViewHolder(
                    (DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.view_row_text_item,
                        parent,
                        false
                    ) as ViewRowTextItemBinding)
                )
            }
            RowType.BUTTON.ordinal -> {
                SingleButtonViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.view_row_button_item,
                        parent,
                        false
                    )
                )
            }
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
                // Every type without its own branch gets the list-item row.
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
