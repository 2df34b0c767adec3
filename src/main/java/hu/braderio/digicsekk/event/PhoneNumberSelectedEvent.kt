/*
 * Data class event carrying a selected phone number as a string.
 */
package hu.braderio.digicsekk.event

data class PhoneNumberSelectedEvent(val number: String)
