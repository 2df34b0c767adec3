package hu.braderio.digicsekk.api

import p.e0
import p.t
import p.z

internal class HeaderInterceptor : t {
    override fun intercept(chain: t.a): e0 {
        val original = chain.d()
        // Copies the original request and forces JSON accept and content-type headers.
        val builder = z.a(original).apply {
            b("accept", "application/json")
            b("Content-Type", "application/json")
            c(original.b, original.d)
        }
        return chain.f(builder.a())
    }
}
