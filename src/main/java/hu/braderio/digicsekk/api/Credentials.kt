/*
 * Implements ICredentials on top of PrefManager. Email, token and the LUA card are read from and
 * written to the store on every call, so nothing is cached here. The user lives only in memory,
 * but assigning one that has an email also persists that email. Fingerprint support is reported
 * only on API 23 and later.
 */
package hu.braderio.digicsekk.api

import android.content.Context
import android.os.Build

import androidx.core.hardware.fingerprint.FingerprintManagerCompat

import hu.braderio.digicsekk.models.LuaCardInfo
import hu.braderio.digicsekk.models.Token
import hu.braderio.digicsekk.models.User
import hu.braderio.digicsekk.store.PrefManager

class Credentials(private val context: Context, private val store: PrefManager) : ICredentials {
    override var user: User? = null
        set(value) {
            // A null user or a user without an email leaves the stored email unchanged.
            field = value
            field?.email?.let { email ->
                saveEmail(email)
            }
        }

    override fun isFingerprintAvailable(): Boolean {
        // Below API 23 the null branch makes the method return false without touching the
        // fingerprint manager.
        val fingerprintManager = if (Build.VERSION.SDK_INT >= 23) {
            FingerprintManagerCompat.from(context)
        } else {
            null
        } ?: return false
        return fingerprintManager.isHardwareDetected()
    }

    override val email: String? get() = store.email
    override val token: Token? get() = store.token
    override fun saveEmail(email: String?) = store.saveEmail(email)
    override fun saveToken(token: Token?) = store.saveToken(token)
    override fun getLuaCard(): LuaCardInfo? = store.getLuaCard()
    override fun saveLuaCard(card: LuaCardInfo) = store.saveLuaCard(card)
    /**
     * Removal saves null into the store.
     */
    override fun removeLuaCard() = store.saveLuaCard(null)
}
