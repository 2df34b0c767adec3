/*
 * Selector that sorts products by their price.
 */
package hu.braderio.digicsekk.models

object SortProductCollection {
    fun sortByPrice(p: Product) = p.price
}
