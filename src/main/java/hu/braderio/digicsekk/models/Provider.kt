/*
 * Pairs a top-up provider id with its name.
 */
package hu.braderio.digicsekk.models

data class Provider(
    val topupProviderId: Long,
    val name: String,
)
