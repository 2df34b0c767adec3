/*
 * Adapts repository responses for the loyalty point history. Card-info responses become a
 * LuaCardResponse holding only the card, and point-history responses become PointItems carrying
 * the received items and their count.
 */
package hu.braderio.digicsekk.usecases.lua.history

import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import retrofit2.Response
import hu.braderio.digicsekk.models.LuaCardResponse
import hu.braderio.digicsekk.models.points.PointItems
import hu.braderio.digicsekk.repositories.lua.ILuaRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class LoyaltyPointHistoryInteractor(private val luaRepository: ILuaRepository) :
    ILoyaltyPointHistoryUseCases {
    companion object {
        private fun toCardResponse(response: Response<LuaCardResponse>): LuaCardResponse {
            // When response.body() or its card is null, this still returns a response, wrapping a null
            // card.
            return LuaCardResponse(response.body()?.card)
        }

        private fun toPointItems(response: Response<PointItems>): PointItems {
            // lastListItemCount counts only the items received here: a null list gives 0, and 20 items
            // give 20.
            val list = response.body()?.items ?: emptyList()
            return PointItems(
                items = list,
                lastListItemCount = list.size
            )
        }
    }

    /**
     * Each card-info emission is mapped one-to-one, so a response without a body still produces a
     * LuaCardResponse rather than an error.
     */
    override fun loadCardInfo(): Observable<LuaCardResponse> {
        return ObservableMap<Response<LuaCardResponse>, LuaCardResponse>(
            luaRepository.fetchCardInfo(),
            { toCardResponse(it) }
        )
    }

    /**
     * pageStart and pageLength go to the repository unchanged, nulls included, and the single
     * result is mapped once by toPointItems.
     */
    override fun loadPointHistories(pageStart: Int?, pageLength: Int?): Single<PointItems> {
        return luaRepository.fetchLuaPointHistory(pageStart, pageLength).map {
            toPointItems(it)
        }
    }
}
