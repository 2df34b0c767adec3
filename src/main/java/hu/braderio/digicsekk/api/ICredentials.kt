package hu.braderio.digicsekk.api

import hu.braderio.digicsekk.models.LuaCardInfo
import hu.braderio.digicsekk.models.Token
import hu.braderio.digicsekk.models.User

/**
 * Credentials implements this over PrefManager; only user is kept in memory.
 */
interface ICredentials {
    var user: User?

    val email: String?

    val token: Token?

    fun isFingerprintAvailable(): Boolean
    fun saveEmail(email: String?)
    fun saveToken(token: Token?)

    // The loyalty card of the other version's LUA screens, kept in the store.
    fun getLuaCard(): LuaCardInfo?
    fun saveLuaCard(card: LuaCardInfo)
    fun removeLuaCard()
}
