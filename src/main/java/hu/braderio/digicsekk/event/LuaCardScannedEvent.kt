/*
 * Data class event carrying a scanned card number as a plain string.
 */
package hu.braderio.digicsekk.event

data class LuaCardScannedEvent(
    val cardNumber: String
)
