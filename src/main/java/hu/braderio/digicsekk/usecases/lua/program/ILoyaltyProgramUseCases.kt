package hu.braderio.digicsekk.usecases.lua.program

import hu.braderio.digicsekk.models.LuaCardInfo

import o8.a_2
import o8.g_2

/**
 * Operations on the loyalty card.
 */
interface ILoyaltyProgramUseCases {
    fun loadCardInfo(): g_2<LuaCardInfo>
    /**
     * Returns the card info directly, unlike the other two members, which wrap their result.
     */
    fun loadStoredCardInfo(): LuaCardInfo
    fun removeCard(): a_2
}
