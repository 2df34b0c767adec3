/*
 * States an InfoAction moves between; isOpen accepts only OPEN.
 */
package hu.braderio.digicsekk.ui.onboard.info

enum class InfoActionState {
    OPEN,
    EXECUTED
}
