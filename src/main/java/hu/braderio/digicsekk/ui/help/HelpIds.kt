/*
 * Names serve as help row ids, matched when a row is tapped.
 */
package hu.braderio.digicsekk.ui.help

enum class HelpIds {
    HEADER,
    FAQ,
    BILLS,
    ASZF,
    TM,
    ON_BOARD
}
