/*
 * City lookup by name; CitiesAutoCompleteFilter blocks its worker thread until result is called.
 */
package hu.braderio.digicsekk.adapter

import hu.braderio.digicsekk.models.City

fun interface OnPerformCityFilter {
    fun performFiltering(name: String, result: (List<City>) -> Unit)
}
