/*
 * Turns typed text into city suggestions by handing the lowercased prefix to an
 * OnPerformCityFilter and blocking the filter worker thread until that callback reports back. The
 * result lambda and the waiting loop share citiesResults and lockTwo's condition; publishResults
 * then passes the collected list to the adapter.
 */
package hu.braderio.digicsekk.adapter

import android.widget.Filter

import hu.braderio.digicsekk.models.City

import java.util.Locale
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock

class CitiesAutoCompleteFilter(
    val adapter: AutoCompleteCitiesAdapter,
    var filterCallback: OnPerformCityFilter?
) : Filter() {

    private var citiesResults: Boolean = false
    private val lock = ReentrantLock()
    private val condition = lock.newCondition()
    private val lockTwo = ReentrantLock()
    private val conditionTwo = lockTwo.newCondition()

    override fun convertResultToString(resultValue: Any?): CharSequence? {
        return (resultValue as City).name
    }

    override fun performFiltering(prefix: CharSequence?): FilterResults {
        val returnFilterResults = FilterResults()
        // Reset on every pass so a flag left over from the previous query cannot end this wait
        // early.
        citiesResults = false
        val cities = mutableListOf<City>()
        if (prefix != null && prefix.isNotEmpty()) {
            val searchedName = prefix.toString().lowercase(Locale.getDefault())
            filterCallback?.performFiltering(searchedName) { values ->
                cities.addAll(values)
                lockTwo.withLock {
                    citiesResults = true
                    conditionTwo.signalAll()
                }
            }

            // With no callback there is no wait and the result is an empty list; if the callback
            // answers synchronously the flag is already set and the loop exits at once.
            while (filterCallback != null) {
                if (citiesResults) break

                lockTwo.withLock {
                    try {
                        // Checked again under the lock so a signal sent after the unlocked check
                        // is not missed; an interrupt just repeats the loop.
                        if (!citiesResults) conditionTwo.await()
                    } catch (ie: InterruptedException) { /* ignore */
                    }
                }
            }

            // populate returnFilterResults
            returnFilterResults.values = cities
            returnFilterResults.count = cities.size
        } else {
            lock.withLock {
                returnFilterResults.values = emptyList<City>()
                returnFilterResults.count = 0
            }
        }
        return returnFilterResults
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        if (results?.values != null) {
            adapter.setCities(results.values as List<City>)
        } else {
            adapter.setCities(emptyList())
        }
    }
}
