/*
 * Declares loyalty card operations: a streamed card fetch, a synchronous read of any stored card,
 * and card removal.
 */
package hu.braderio.digicsekk.usecases.lua.program

import hu.braderio.digicsekk.models.LuaCardInfo

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface ILoyaltyProgramUseCases {
    fun loadCardInfo(): Observable<LuaCardInfo>
    fun loadStoredCardInfo(): LuaCardInfo?
    fun removeCard(): Completable
}
