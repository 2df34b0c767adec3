/*
 * Bundles a sort field, a sort direction and an expanded flag into one value.
 */
package hu.braderio.digicsekk.models

data class Arrangement(
    val sorting: SortingField,
    val order: SortingOrder,
    val expanded: Boolean
)
