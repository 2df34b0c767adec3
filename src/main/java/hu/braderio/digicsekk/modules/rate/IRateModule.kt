/*
 * Declares whether app rating can be offered and a way to open the app store.
 */
package hu.braderio.digicsekk.modules.rate

interface IRateModule {
    fun isRatingAvailable(): Boolean
    fun openAppStore()
}
