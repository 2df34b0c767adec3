/*
 * Names the settings entries, including section markers for the general, push and data-handling
 * groups.
 */
package hu.braderio.digicsekk.ui.settings

enum class SettingsIds {
    HEADER_ROW,
    NUMBER_OF_ROWS,
    LANGUAGE,
    BIO_AUTH,
    BRADERIO,
    PAYMENT_MODE,
    GENERAL_SECTION,

    PUSH_SECTION,
    INCOMING_INVOICE,
    EXP_INVOICE,

    DATA_HANDLING_SECTION,
    DM_ENABLE
}
