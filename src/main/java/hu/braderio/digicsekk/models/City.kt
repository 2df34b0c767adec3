/*
 * Immutable city record with zip code, state and its country's id and name.
 */
package hu.braderio.digicsekk.models

data class City(
    val id: Long?,
    val countryId: String,
    val countryName: String,
    val zipCode: String,
    val name: String,
    val stateName: String
)
