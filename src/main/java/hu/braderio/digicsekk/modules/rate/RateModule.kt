/*
 * Always reports rating as available, and opens the store by passing the context it holds to
 * Util.openPlayStore.
 */
package hu.braderio.digicsekk.modules.rate

import android.content.Context

import hu.braderio.digicsekk.utils.Util

class RateModule(private val context: Context) : IRateModule {

    override fun isRatingAvailable(): Boolean {
        return true
    }

    override fun openAppStore() {
        Util.openPlayStore(context)
    }
}
