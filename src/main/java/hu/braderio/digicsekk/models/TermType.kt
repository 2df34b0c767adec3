/*
 * Lists the kinds of terms a Term can carry; Term writes their names into parcels.
 */
package hu.braderio.digicsekk.models

enum class TermType {
    ASZF,
    AT,
    DM
}
