/*
 * Lists the states the add-card screen can be in, including each failure.
 */
package hu.braderio.digicsekk.ui.lua.add

enum class AddLoyaltyCardViewState {
    Success,
    Loading,
    EmptyCardNumber,
    EmptyBirthMMDD,
    InvalidCardNumber,
    NoInternetConnection,
    OperationFailed,
    ApiError
}
