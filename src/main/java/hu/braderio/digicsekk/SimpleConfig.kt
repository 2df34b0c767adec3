package hu.braderio.digicsekk

/**
 * Paying through the Simple app is offered among the payment methods.
 */
object SimpleConfig {
    fun isSimpleAppPayEnabled(): Boolean = true
}
