package hu.braderio.digicsekk.usecases.lua.add

import o8.a_2

interface IAddLuaUseCases {
    fun validateLuaCard(cardNumber: String, birthMMDD: String) : a_2
    /**
     * Returns the card number the repository keeps from the user.
     */
    fun getPreviouslyStoredCardNumber() : String
}
