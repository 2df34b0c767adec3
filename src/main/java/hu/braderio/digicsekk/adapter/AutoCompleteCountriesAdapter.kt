/*
 * Offers country-name suggestions by prefix over a list given through update. countryFilter scans
 * that list on the filter thread, and publishResults copies the matches into suggestions and into
 * ArrayAdapter's own list before notifying; getCount, getItem and getView read suggestions. update
 * only stores the list, so new countries show up at the next filtering pass.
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
import hu.braderio.digicsekk.models.Country

import java.util.Locale

class AutoCompleteCountriesAdapter(context: Context) :
    ArrayAdapter<Country>(context, 0), Filterable {

    private var suggestions: MutableList<Country> = mutableListOf()

    /**
     * Full source list that filtering scans; replaced as a whole by update.
     */
    private var items: List<Country> = emptyList()

    private val countryFilter = object : Filter() {
        // Text placed in the field when a suggestion is picked; any value that is not a Country
        // throws ClassCastException.
        override fun convertResultToString(resultValue: Any?): CharSequence {
            return (resultValue as Country).name
        }

        override fun performFiltering(prefix: CharSequence?): FilterResults {
            if (prefix != null) {
                // Matches are collected in a new list and returned as the result values, and
                // publishResults hands them to the list that getCount uses.
                val filtered = mutableListOf<Country>()
                for (country in items) {
                    // Case-insensitive prefix test in the default locale: with prefix "hu",
                    // "Hungary" matches and "Austria" does not.
                    if (country.name.lowercase(Locale.getDefault())
                            .startsWith(prefix.toString().lowercase(Locale.getDefault()))
                    ) {
                        filtered.add(country)
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = filtered
                filterResults.count = filtered.size
                return filterResults
            } else {
                // A null prefix gives results whose values are null, which publishResults treats
                // as no new suggestions.
                return FilterResults()
            }
        }

        override fun publishResults(prefix: CharSequence?, filterResults: FilterResults?) {
            // Null or non-list values fall back to an empty list.
            val results = (filterResults?.values as? List<Country>) ?: emptyList()
            // With null values, suggestions keeps its previous matches while the base list below
            // is cleared.
            if (filterResults?.values != null) suggestions = results.toMutableList()
            this@AutoCompleteCountriesAdapter.run {
                if (results.isNotEmpty()) {
                    clear()
                    for (country in results) {
                        add(country)
                    }
                } else {
                    clear()
                }
                notifyDataSetChanged()
            }
        }
    }

    override fun getCount() = suggestions.size

    override fun getItem(position: Int): Country? = suggestions.getOrNull(position)

    override fun getFilter(): Filter = countryFilter

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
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

    /**
     * Does not refilter or notify; the shown suggestions change only after the next filter call.
     */
    fun update(countries: List<Country>) {
        items = countries
    }
}
