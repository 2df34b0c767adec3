package hu.braderio.digicsekk.api

import hu.braderio.digicsekk.utils.retroauth.TokenNeeded

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthorizeInterceptor(
    private val credentials: ICredentials,
    private val registration: Map<Int, String>,
    private var retryCount: Int,
    private var retriedCalls: MutableMap<String, Int>,
    private var refreshTokenAndReCall: Function2<Request, Interceptor.Chain, Response>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // Registration is keyed by the hash of the url joined with the method; only entries marked
        // TokenNeeded get the header.
        val requestId = identify(request)
        val needAuthorization = registration[requestId] == TokenNeeded::class.java.name

        if (needAuthorization && credentials.token != null) {
            // set the user credentials (Authorization header)
            val auth = credentials.token?.accessToken
            val builder = request.newBuilder()
            builder.addHeader("Authorization", String.format("Bearer %s", auth))
            request = builder.build()
        }

        val response = chain.proceed(request)
        if (needAuthorization && credentials.token != null) {
            val code = response.code
            // On 401 or 403, refresh and re-call until a path's count reaches retryCount. With
            // retryCount 1: the first failure refreshes, the second returns the response and
            // clears the count.
            if (code == 401 || code == 403) {
                val requestPath = request.url.toString()
                val currentRetry = retriedCalls[requestPath] ?: 0
                retriedCalls[requestPath] = currentRetry + 1
                return if (currentRetry < retryCount) {
                    // The refused response is closed first: OkHttp makes no new request on this
                    // call while its body is open.
                    response.close()
                    refreshTokenAndReCall.invoke(
                        request,
                        chain
                    )
                } else {
                    retriedCalls.remove(requestPath)
                    response // returning the "UNAUTHORIZED" response is the last option
                }
            }
        }
        return response
    }

    private fun identify(request: Request): Int {
        return String.format("%s %s", request.url, request.method).hashCode()
    }

}
