package hu.braderio.digicsekk.models

/**
 * Inside this package, Error means this class and not kotlin.Error.
 */
data class Error(val errorMessage: String)
