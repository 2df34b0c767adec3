/*
 * Suggests city names in an auto-complete field from a list supplied by CitiesAutoCompleteFilter
 * instead of from ArrayAdapter's own storage. The filter asks the listener for matches, then calls
 * setCities, whose setter notifies the view; getCount, getItem and getView all read that same
 * list.
 */
package hu.braderio.digicsekk.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable

import androidx.databinding.DataBindingUtil

import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.ViewSingleTextItemBinding
import hu.braderio.digicsekk.models.City

class AutoCompleteCitiesAdapter(context: Context) :
    ArrayAdapter<City>(context, 0), Filterable {

    /**
     * The filter is built while this is still null, so the setter forwards each new value into it.
     */
    var performCityFilterListener: OnPerformCityFilter? = null
        set(value) {
            field = value
            filter.filterCallback = value
        }

    private val filter = CitiesAutoCompleteFilter(this, performCityFilterListener)
    private var dataList: List<City> = emptyList()
        set(value) {
            field = value
            // Every assignment notifies, even of an equal list, because the setter does no
            // comparison.
            if (field.size > 0) notifyDataSetChanged() else notifyDataSetInvalidated()
        }

    override fun getCount() = dataList.size

    override fun getItem(position: Int): City? = dataList.getOrNull(position)

    override fun getFilter(): Filter = filter

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses the binding attached to a recycled row when there is one, and inflates a fresh
        // row otherwise.
        val binding =
            (if (convertView != null) DataBindingUtil.getBinding<ViewSingleTextItemBinding>(
                convertView
            ) else null)
                ?: DataBindingUtil.inflate<ViewSingleTextItemBinding>(
                    LayoutInflater.from(context),
                    R.layout.view_single_text_item, parent, false
                )
        getItem(position)?.let {
            binding.text = it.name
            binding.executePendingBindings()
        }
        return binding.root
    }

    internal fun setCities(data: List<City>) {
        this.dataList = data
    }
}
