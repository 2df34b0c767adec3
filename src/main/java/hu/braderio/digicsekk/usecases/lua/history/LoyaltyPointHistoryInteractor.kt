package hu.braderio.digicsekk.usecases.lua.history

import a9.v_2
import ac.b0_2
import hu.braderio.digicsekk.models.LuaCardResponse
import hu.braderio.digicsekk.models.points.PointItems
import hu.braderio.digicsekk.repositories.lua.ILuaRepository
import o8.g_2
import o8.m_2

class LoyaltyPointHistoryInteractor(private val luaRepository: ILuaRepository) :
    ILoyaltyPointHistoryUseCases {
    companion object {
        private fun toCardResponse(response: b0_2<LuaCardResponse?>): LuaCardResponse {
            // When response.b or its card is null, this still returns a response, wrapping a null
            // card.
            return LuaCardResponse(response.b?.card)
        }

        private fun toPointItems(response: b0_2<PointItems?>): PointItems {
            // totalCount counts only the items received here: a null list gives 0, and 20 items
            // give 20.
            val list = response.b?.items ?: emptyList()
            return PointItems(
                items = list,
                totalCount = list.size
            )
        }
    }

    override fun loadCardInfo(): g_2<LuaCardResponse> {
        return v_2<b0_2<LuaCardResponse?>, LuaCardResponse>(
            luaRepository.fetchCardInfo(),
            { toCardResponse(it) }
        )
    }

    override fun loadPointHistories(pageStart: Int?, pageLength: Int?): m_2<PointItems> {
        return luaRepository.fetchLuaPointHistory(pageStart, pageLength).d {
            toPointItems(it)
        }
    }
}
