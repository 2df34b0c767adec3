package hu.braderio.digicsekk.usecases.lua.history

import hu.braderio.digicsekk.models.LuaCardResponse
import hu.braderio.digicsekk.models.points.PointItems
import o8.g_2
import o8.m_2

interface ILoyaltyPointHistoryUseCases {
    fun loadCardInfo() : g_2<LuaCardResponse>
    /**
     * Both paging arguments may be null and are forwarded as given.
     */
    fun loadPointHistories(pageStart: Int?, pageLength: Int?): m_2<PointItems>
}
