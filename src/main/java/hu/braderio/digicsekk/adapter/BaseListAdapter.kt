/*
 * Base for list adapters that diff submitted lists, wire row taps to optional listeners and leave
 * view creation and binding to subclasses. The platform callbacks delegate to the inflater-taking
 * create method, and to the bind method after setupClicks has attached the click handlers.
 */
package hu.braderio.digicsekk.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

abstract class BaseListAdapter<T : Any, VH : BaseViewHolder<T>>(
    private val diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, VH>(diffCallback), BindableListAdapter<T> {

    var itemClickedListener: AdapterItemClickListener<T>? = null
    var itemLongClickedListener: AdapterItemLongClickListener<T>? = null

    /**
     * Subclasses pass their item keys to this when building row ids, as the discounts adapter
     * does.
     */
    val idProvider = StableNumericalIdProvider()

    fun getItemOrNull(position: Int): T? {
        // Any lookup failure, such as a position of -1 or past the end, becomes null instead of an
        // exception.
        return try {
            getItem(position)
        } catch (e: Exception) {
            null
        }
    }

    abstract fun onCreateViewHolder(inflater: LayoutInflater, viewGroup: ViewGroup, viewType: Int): VH
    abstract fun onBindViewHolderToPosition(holder: VH, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(parent.context)
        return onCreateViewHolder(inflater, parent, viewType)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        setupClicks(holder, position)
        onBindViewHolderToPosition(holder, position)
    }

    open fun setupClicks(holder: VH, position: Int) {
        holder.itemView.setOnClickListener {
            // The position is read at tap time, not captured at bind time, so later inserts or
            // removals still reach the right item. A stale position ignores the tap.
            val currentItem = getItemOrNull(holder.adapterPosition) ?: return@setOnClickListener
            itemClickedListener?.onClick(currentItem)
        }

        holder.itemView.setOnLongClickListener {
            // Returning false leaves the long press unconsumed when no item is found.
            val currentItem = getItemOrNull(holder.adapterPosition) ?: return@setOnLongClickListener false
            itemLongClickedListener?.onLongClick(currentItem)
            true
        }
    }
}
