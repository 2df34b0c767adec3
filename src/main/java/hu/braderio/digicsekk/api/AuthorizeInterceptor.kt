package hu.braderio.digicsekk.api

import hu.braderio.digicsekk.utils.retroauth.TokenNeeded

import n.o.b.p_2

import p.e0
import p.t
import p.z

class AuthorizeInterceptor(
    private val credentials: ICredentials,
    private val registration: Map<Int, String>,
    private var retryCount: Int,
    private var retriedCalls: MutableMap<String, Int>,
    private var refreshTokenAndReCall: p_2<z, t.a, e0>
) : t {

    override fun intercept(chain: t.a): e0 {
        var request = chain.d()

        // Registration is keyed by the hash of a_4.i_3 joined with b; only entries marked
        // TokenNeeded get the header.
        val requestId = identify(request)
        val needAuthorization = registration[requestId] == TokenNeeded::class.java.name

        if (needAuthorization && credentials.token != null) {
            // set the user credentials (Authorization header)
            val auth = credentials.token?.accessToken
            val builder = z.a(request)
            builder.c.a("Authorization", String.format("Bearer %s", auth))
            request = builder.a()
        }

        val response = chain.f(request)
        if (needAuthorization && credentials.token != null) {
            val code = response.g
            // On 401 or 403, refresh and re-call until a path's count reaches retryCount. With
            // retryCount 1: the first failure refreshes, the second returns the response and
            // clears the count.
            if (code == 401 || code == 403) {
                val requestPath = request.a_4.i_3
                val currentRetry = retriedCalls[requestPath] ?: 0
                retriedCalls[requestPath] = currentRetry + 1
                return if (currentRetry < retryCount) {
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

    private fun identify(request: z): Int {
        return String.format("%s %s", request.a_4.i_3, request.b).hashCode()
    }

}
