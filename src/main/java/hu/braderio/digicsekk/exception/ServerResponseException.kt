/*
 * Throwable subclass whose message is a required, non-null string taken from the constructor.
 */
package hu.braderio.digicsekk.exception

class ServerResponseException(override val message: String) : Throwable(message)
