/*
 * Reports Google Play services as available only when the availability check for the given Context
 * returns ConnectionResult.SUCCESS.
 */
package hu.braderio.digicsekk.modules.check

import android.content.Context

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class ServiceCheck(private val context: Context) : IServiceCheck {
    override fun isServiceAvailable(): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
}
