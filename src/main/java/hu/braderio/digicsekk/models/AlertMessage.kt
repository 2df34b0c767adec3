/*
 * Wraps one alert text as an immutable value with data-class equality.
 */
package hu.braderio.digicsekk.models

data class AlertMessage(val message: String)
