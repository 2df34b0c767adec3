/*
 * Data holder for a list of City items returned by a response.
 */
package hu.braderio.digicsekk.models.response

import hu.braderio.digicsekk.models.City

data class CitiesResponse(val cities: List<City>)
