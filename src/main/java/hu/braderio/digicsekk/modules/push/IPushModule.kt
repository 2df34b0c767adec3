/*
 * Contract for registering a push token and refreshing it.
 */
package hu.braderio.digicsekk.modules.push

interface IPushModule {
    fun registerPushToken()
    fun refreshPushToken()
}
