package hu.braderio.digicsekk.ui.mobile

/**
 * Holds an optional phone number; addPhoneNumber also accepts null.
 */
interface ITopupOperation {
    val phoneNumber: String?

    fun addPhoneNumber(number: String?)
}
