/*
 * Each transaction status carries a string value spelled differently from its constant name.
 */
package hu.braderio.digicsekk.models

enum class TransactionStatus(val value: String) {
    ALL("All"),
    OPEN("Open"),
    PAID("Paid"),
    IN_PROGRESS("InProgress"),
    LOADER("Loader"),
    REFUSED("Refused"),
    CANCELLED("Cancelled"),
    EXPIRED("Expired")
}
