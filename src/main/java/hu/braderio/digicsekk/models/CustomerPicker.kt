/*
 * Couples a display title with a Customer that may be null.
 */
package hu.braderio.digicsekk.models

data class CustomerPicker(
    val displayTitle : String,
    val customer: Customer?
)
