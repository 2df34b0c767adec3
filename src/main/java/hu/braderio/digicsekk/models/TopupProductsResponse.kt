/*
 * Wraps the list of top-up products that one response delivers.
 */
package hu.braderio.digicsekk.models

data class TopupProductsResponse(
    val topupProducts: MutableList<Product>
)
