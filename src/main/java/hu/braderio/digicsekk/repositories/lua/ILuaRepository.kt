package hu.braderio.digicsekk.repositories.lua

import ac.b0_2
import hu.braderio.digicsekk.models.LuaCardInfo
import hu.braderio.digicsekk.models.LuaCardResponse
import hu.braderio.digicsekk.models.discounts.Discount
import hu.braderio.digicsekk.models.points.PointItems
import o8.a_2
import o8.g_2
import o8.m_2

/**
 * Loyalty card and discount operations for the current user.
 */
interface ILuaRepository {

    fun fetchDiscounts(): m_2<b0_2<List<Discount>>>

    /**
     * Null paging values are forwarded unchanged to the service.
     */
    fun fetchLuaPointHistory(pageStart: Int?, pageLength: Int?): m_2<b0_2<PointItems>>

    fun fetchCardInfo(): g_2<b0_2<LuaCardResponse>>

    fun addLuaCard(cardNumber: String, birthMMDD: String): a_2

    fun isCardValidated(): Boolean

    fun getLuaCardNumberFromUser(): String

    fun getStoredLuaCardInfo(): LuaCardInfo?

    fun removeCard(): a_2
}
