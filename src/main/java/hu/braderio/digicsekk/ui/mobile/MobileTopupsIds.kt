/*
 * Row ids for the top-up menu built by MobileTopupViewModel.
 */
package hu.braderio.digicsekk.ui.mobile

enum class MobileTopupsIds {
    HEADER_ROW,
    PROVIDER,
    PRODUCT,
    PHONE_NUMBER,
    TOPUP_BUTTON,
    EMPTY_ROW
}
