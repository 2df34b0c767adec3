/*
 * Ascending or descending sort direction.
 */
package hu.braderio.digicsekk.models

enum class SortingOrder {
    ASC,
    DESC
}
