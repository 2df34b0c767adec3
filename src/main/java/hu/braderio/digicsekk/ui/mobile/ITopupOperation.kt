package hu.braderio.digicsekk.ui.mobile

/**
 * Holds an optional phone number; addPhoneNumber sets it.
 */
interface ITopupOperation {
    val phoneNumber: String?

    fun addPhoneNumber(number: String)
}
