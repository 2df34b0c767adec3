/*
 * Describes a top-up product by its own id, its provider's id, a name and a price.
 */
package hu.braderio.digicsekk.models

data class Product(
    val topupProductId: Long,
    val topupProviderId: Long,
    val name: String,
    val price: Long,
)
