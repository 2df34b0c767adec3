/*
 * Feeds an autocomplete field with customers whose display title contains the typed text, ignoring
 * case. update stores the full list in items and resets suggestions to all of it. The filter
 * narrows items on a worker thread, and publishResults copies the matches into suggestions and
 * into the base ArrayAdapter. getCount, getItem and getView all read suggestions, so the dropdown
 * shows whatever the last filter or update left there.
 */
package hu.braderio.digicsekk.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import androidx.databinding.DataBindingUtil
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.ViewSingleTextItemBinding
import hu.braderio.digicsekk.models.CustomerPicker
import java.util.Locale

class AutoCompleteCustomerAdapter(context: Context) : ArrayAdapter<CustomerPicker>(context, 0) {

    /**
     * Full unfiltered list; only update replaces it, and every filter pass searches it.
     */
    private var items = emptyList<CustomerPicker>()
    /**
     * Rows currently offered. Count, items and views come from here, not from the base
     * ArrayAdapter's storage.
     */
    private val suggestions: MutableList<CustomerPicker> = ArrayList()

    override fun getCount(): Int {
        return suggestions.size
    }

    private val countryFilter: Filter = object : Filter() {
        // Gives the text placed in the field when a suggestion is chosen.
        override fun convertResultToString(resultValue: Any?): CharSequence {
            return (resultValue as CustomerPicker).displayTitle
        }

        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            // A null constraint returns results with null values, so publishResults keeps the old
            // suggestions but still clears the base list.
            return if (charSequence != null) {
                val matches = ArrayList<CustomerPicker>()
                items.forEach {
                    // Case-insensitive substring match: typing "bc" matches a title "ABC Trading".
                    if (it.displayTitle.lowercase(Locale.getDefault())
                            .contains(charSequence.toString().lowercase(Locale.getDefault()))
                    ) {
                        matches.add(it)
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = matches
                filterResults.count = matches.size
                filterResults
            } else {
                FilterResults()
            }
        }

        override fun publishResults(sequence: CharSequence?, filterResults: FilterResults?) {
            val results = (filterResults?.values as? List<CustomerPicker>) ?: emptyList()
            // Suggestions change only when the filter produced a list. An empty match list still
            // replaces them with nothing.
            if (filterResults?.values != null) {
                suggestions.clear()
                suggestions.addAll(results)
            }
            if (results.isNotEmpty()) {
                clear()
                results.forEach {
                    add(it)
                }
            } else {
                clear()
            }
            notifyDataSetChanged()
        }

    }

    override fun getFilter(): Filter {
        return countryFilter
    }

    override fun getItem(position: Int): CustomerPicker? {
        return suggestions.getOrNull(position)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var binding: ViewSingleTextItemBinding? = convertView?.let {
            DataBindingUtil.getBinding(it)
        }

        if (binding == null) {
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.view_single_text_item, parent, false
            )
        }

        // Past the end of suggestions getItem gives null, so a recycled view keeps its old text.
        getItem(position)?.let {
            binding!!.text = it.displayTitle
            binding!!.executePendingBindings()
        }

        return binding!!.root
    }

    fun update(customersData: List<CustomerPicker>) {
        // Both lists are reset, so the dropdown offers every customer until the next filter runs.
        // The base adapter's own list is left as it was.
        items = customersData
        suggestions.clear()
        suggestions.addAll(customersData)
    }
}
