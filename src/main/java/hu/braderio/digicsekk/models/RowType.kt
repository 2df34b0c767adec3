/*
 * Kinds a Row can take; Row defaults to CLICKABLE and RowBuilder to NON_CLICKABLE.
 */
package hu.braderio.digicsekk.models

enum class RowType {
    NON_CLICKABLE,
    CLICKABLE,
    SECTION_HEADER,
    BUTTON,
    SWITCH,
    PROGRESS,
    HEADER,
    EMPTY,
    HIGHLIGHTED_MODIFIABLE,
}
