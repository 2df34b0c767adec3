package hu.braderio.digicsekk.api

import hu.braderio.digicsekk.exceptions.NoConnectivityException
import hu.braderio.digicsekk.utils.Util

import p.e0
import p.t
import p.z

class ConnectivityInterceptor : t {

    /**
     * Fails fast with NoConnectivityException before any network attempt when offline.
     */
    override fun intercept(chain: t.a): e0 {
        if (!Util.isInternetConnectionAvailable())
            throw NoConnectivityException()

        return chain.f(z.a(chain.d()).a())
    }
}
