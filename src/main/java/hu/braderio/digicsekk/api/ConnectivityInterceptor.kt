/*
 * Fails a request with NoConnectivityException before it is sent when Util reports no connection;
 * otherwise it forwards a rebuilt copy of the request.
 */
package hu.braderio.digicsekk.api

import hu.braderio.digicsekk.exceptions.NoConnectivityException
import hu.braderio.digicsekk.utils.Util

import okhttp3.Interceptor
import okhttp3.Response

class ConnectivityInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!Util.isInternetConnectionAvailable())
            throw NoConnectivityException()

        return chain.proceed(chain.request().newBuilder().build())
    }
}
