/*
 * Open Throwable that also exposes its message through errorMessage, for subclassing.
 */
package hu.braderio.digicsekk.models

open class Error(val errorMessage: String) : Throwable(errorMessage)
