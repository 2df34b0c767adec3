/*
 * Declares the Lua card operations: discounts and paged point history as one-shot requests, card
 * info as a stream, adding and removing a card as Completables, and synchronous reads of the
 * validation flag, the card number and the stored card.
 */
package hu.braderio.digicsekk.repositories.lua

import retrofit2.Response
import hu.braderio.digicsekk.models.LuaCardInfo
import hu.braderio.digicsekk.models.LuaCardResponse
import hu.braderio.digicsekk.models.discounts.Discount
import hu.braderio.digicsekk.models.points.PointItems
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface ILuaRepository {

    fun fetchDiscounts(): Single<Response<List<Discount>>>

    fun fetchLuaPointHistory(pageStart: Int?, pageLength: Int?): Single<Response<PointItems>>

    fun fetchCardInfo(): Observable<Response<LuaCardResponse>>

    fun addLuaCard(cardNumber: String, birthMMDD: String): Completable

    fun isCardValidated(): Boolean

    fun getLuaCardNumberFromUser(): String

    fun getStoredLuaCardInfo(): LuaCardInfo?

    fun removeCard(): Completable
}
