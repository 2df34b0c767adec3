/*
 * Two states marking whether a password field is shown or masked.
 */
package hu.braderio.digicsekk.models

enum class PasswordTag {
    VISIBLE,
    HIDDEN
}
