/*
 * Answers the card query by delegating straight to the repository's isCardValidated, with no added
 * logic.
 */
package hu.braderio.digicsekk.usecases.lua

import hu.braderio.digicsekk.repositories.lua.ILuaRepository

class LuaInteractor(private val luaRepository: ILuaRepository) : ILuaUseCases {
    override fun hasValidLuaCard(): Boolean {
        return luaRepository.isCardValidated()
    }
}
