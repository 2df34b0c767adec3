/*
 * Data holder for a list of Country items returned by a response.
 */
package hu.braderio.digicsekk.models.response

import hu.braderio.digicsekk.models.Country

data class CountriesResponse(val countries: List<Country>)
