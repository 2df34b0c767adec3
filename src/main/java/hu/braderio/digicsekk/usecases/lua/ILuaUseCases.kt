/*
 * Exposes one query: whether a validated Lua card is available.
 */
package hu.braderio.digicsekk.usecases.lua

interface ILuaUseCases {
    fun hasValidLuaCard() : Boolean
}
