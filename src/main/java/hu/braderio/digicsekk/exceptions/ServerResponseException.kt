/*
 * Carries a caller-supplied error message, exposed as both message and Throwable message.
 */
package hu.braderio.digicsekk.exceptions

class ServerResponseException(override val message: String) : Throwable(message) {

    }
