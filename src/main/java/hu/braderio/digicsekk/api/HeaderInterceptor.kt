/*
 * Forces JSON accept and content-type headers on every request while keeping its method and body.
 */
package hu.braderio.digicsekk.api

import okhttp3.Interceptor
import okhttp3.Response

internal class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder().apply {
            // header replaces any existing value rather than adding a second one.
            header("accept", "application/json")
            header("Content-Type", "application/json")
            method(original.method, original.body)
        }
        return chain.proceed(builder.build())
    }
}
