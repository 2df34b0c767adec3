/*
 * Wraps the list of top-up providers that one response delivers.
 */
package hu.braderio.digicsekk.models

data class TopupProvidersResponse(
    val topupProviders: MutableList<Provider>
)
