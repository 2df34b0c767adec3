/*
 * Signals a missing user, defaulting to a message that asks for login.
 */
package hu.braderio.digicsekk.exceptions

class UserNotFoundException(
    override val message: String = "User not found. Please do a login.",
) : Throwable(message)
