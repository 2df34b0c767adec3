/*
 * Signals invalid fields with a fixed message and no per-field details.
 */
package hu.braderio.digicsekk.exceptions

class FieldValidationException : Throwable("Invalid field(s)") {
}
