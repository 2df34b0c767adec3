/*
 * Contract for a card-info stream and a paged point-history request, with nullable page start and
 * length.
 */
package hu.braderio.digicsekk.usecases.lua.history

import hu.braderio.digicsekk.models.LuaCardResponse
import hu.braderio.digicsekk.models.points.PointItems
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface ILoyaltyPointHistoryUseCases {
    fun loadCardInfo() : Observable<LuaCardResponse>
    fun loadPointHistories(pageStart: Int?, pageLength: Int?): Single<PointItems>
}
