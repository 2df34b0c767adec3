/*
 * The presenter calls onCitiesSuggestionsAvailable after each successful city load.
 */
package hu.braderio.digicsekk.ui.dialog.data

import hu.braderio.digicsekk.models.City

interface CustomerDialogView {

    fun onCitiesSuggestionsAvailable(cities: List<City>)

    fun onClear()
}
