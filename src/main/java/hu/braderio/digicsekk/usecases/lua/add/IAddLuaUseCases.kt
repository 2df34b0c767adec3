/*
 * Contract for adding a Lua card and for retrieving the stored card number.
 */
package hu.braderio.digicsekk.usecases.lua.add

import io.reactivex.rxjava3.core.Completable

interface IAddLuaUseCases {
    fun validateLuaCard(cardNumber: String, birthMMDD: String) : Completable
    fun getPreviouslyStoredCardNumber() : String
}
