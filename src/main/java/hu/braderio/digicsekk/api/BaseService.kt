package hu.braderio.digicsekk.api

import android.annotation.SuppressLint

import hu.braderio.digicsekk.event.Events
import hu.braderio.digicsekk.event.InvalidRefreshTokenEvent
import hu.braderio.digicsekk.event.UpdateAppVersionEvent
import hu.braderio.digicsekk.extensions.getError
import hu.braderio.digicsekk.models.LangCode
import hu.braderio.digicsekk.models.PaymentMethod
import hu.braderio.digicsekk.models.PushType
import hu.braderio.digicsekk.models.TermType
import hu.braderio.digicsekk.models.Token
import hu.braderio.digicsekk.models.TransactionStatus
import hu.braderio.digicsekk.models.TransactionType
import hu.braderio.digicsekk.utils.Constants
import hu.braderio.digicsekk.utils.LangCodeTypeAdapter
import hu.braderio.digicsekk.utils.PaymentMethodTypeAdapter
import hu.braderio.digicsekk.utils.PushSettingsTypeAdapter
import hu.braderio.digicsekk.utils.TermTypeAdapter
import hu.braderio.digicsekk.utils.TransactionStatusTypeAdapter
import hu.braderio.digicsekk.utils.TransactionTypeAdapter
import hu.braderio.digicsekk.utils.Util

import i.c.c.l_2

import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import l.a.d
import l.a.g_2

import p.e0
import p.f_2
import p.k0.a
import p.s_2
import p.t
import p.w
import p.z

import s.c0
import s.h0.a.b
import s.i0.b.k_2
import s.y

@SuppressLint("CheckResult")
@Suppress("UNCHECKED_CAST")
open class BaseService(private val credentials: ICredentials) : a.b {

    private val maxRetryCount = 3
    /**
     * The same map instance goes to AuthorizeInterceptor together with maxRetryCount, so retry
     * counts are kept per service instance.
     */
    private var retriedRequest: MutableMap<String, Int> = HashMap()
    // Refreshes the token, then repeats the original request with the new access token
    private var refreshTokenAndReCall: (z: z, chain: t.a) -> e0 = { originalRequest: z, chain: t.a ->
        updateRefreshToken()
        val newRequest = z.a(originalRequest).apply {
            // Removed first so the retried request carries only the new Bearer header, not the
            // expired one.
            c.c("Authorization")
            c.a("Authorization", String.format("Bearer %s", credentials.token?.accessToken))
        }.a()
        chain.f(newRequest)
    }

    /**
     * Lazy so the open getGsonBuilder() runs only after a subclass is fully constructed.
     */
    val retrofit: c0 by lazy {
        initRetrofit()
    }

    private fun initRetrofit(): c0 {
        // The same map is handed to both the call adapter factory and AuthorizeInterceptor; they
        // must share this one instance.
        val registration = LinkedHashMap<Int, String>()
        val logging = a(this)
        // BODY level logs full requests, but log() below discards every line.
        logging.b = a.a_2.BODY
        // Pins the API host's certificate key; if the server key no longer matches this hash,
        // every call fails.
        val pinner = f_2(
            LinkedHashSet(
                listOf(
                    f_2.a(
                        Constants.Endpoint.baseUrl.replace("https://", ""),
                        "sha256/9Iut199qBmkNCuMTc7EoVfje2xRRfzYqMTEBzJjMazU="
                    )
                )
            ),
            null
        )
        val clientBuilder = w.b()
        // All three timeouts are 35 seconds.
        clientBuilder.x = p.j0.c.d("timeout", 35L, TimeUnit.SECONDS)
        clientBuilder.y = p.j0.c.d("timeout", 35L, TimeUnit.SECONDS)
        clientBuilder.z = p.j0.c.d("timeout", 35L, TimeUnit.SECONDS)
        // Interceptors run in the order added: JSON headers first, then logging, then
        // authorization.
        clientBuilder.a(HeaderInterceptor())
        clientBuilder.a(logging)
        clientBuilder.a(
            AuthorizeInterceptor(
                credentials,
                registration,
                maxRetryCount,
                retriedRequest,
                refreshTokenAndReCall
            )
        )
        clientBuilder.o = pinner
        val client = w(clientBuilder)

        val baseUrl = s_2.j(Constants.Endpoint.baseUrl)
        // An empty last segment means the URL ends in "/", so relative paths like "login" resolve
        // under it.
        if ("" != baseUrl.f[baseUrl.f.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
        }
        // Own factories come first, followed by the platform defaults
        val platform = y.a
        val callbackExecutor = platform.b()
        val callAdapterFactories = listOf(b(null, false, registration)) + platform.a(callbackExecutor)
        val converterFactories = listOf(s.a(), k_2(), s.i0.a.a(getGsonBuilder().a())) + platform.c()
        return c0(
            client,
            baseUrl,
            Collections.unmodifiableList(converterFactories),
            Collections.unmodifiableList(callAdapterFactories),
            callbackExecutor,
            false
        )
    }

    /**
     * Blocks the calling thread until the refresh finishes. With no stored token it does nothing.
     */
    private fun updateRefreshToken() {
        credentials.token?.let { oldToken ->
            cacheRequest(
                tokenService.refreshToken(hashMapOf("refreshToken" to oldToken.refreshToken)),
                "REFRESH_TOKEN_KEY"
            )
                .d { response ->
                    if (response.c()) {
                        // Both tokens are replaced, because the server returns a new refresh token
                        // as well.
                        response.b?.let { token ->
                            credentials.saveToken(
                                Token(
                                    accessToken = token.accessToken,
                                    refreshToken = token.refreshToken
                                )
                            )
                        }
                    } else {
                        response.c?.apply {
                            getError(this)?.let { error ->
                                when (error.errorMessage) {
                                    "JWT_INVALIDREFRESHTOKEN" -> {
                                        // Posted after 1000 ms rather than at once.
                                        Events.postEventDelayed(InvalidRefreshTokenEvent(), 1000L)
                                    }
                                    "APPVERSION_NOT_SUPPORTED" -> {
                                        Events.postEventDelayed(UpdateAppVersionEvent(), 1000L)
                                    }
                                    else -> Unit
                                }
                            }
                        }
                    }
                    response
                }.blockingGet()
        }
    }

    // Calls with the same key share one network request until it terminates
    @Suppress("UNCHECKED_CAST")
    fun <T> cacheRequest(networkCall: g_2<T>, key: String): d<T> {
        requestCache[key]?.apply {
            return (this as g_2<T>?)?.singleElement() as d<T>
        }
        // The entry is removed when the call ends, so the next call hits the network; replay gives
        // late subscribers the same result.
        val request =
            networkCall.doFinally { requestCache.remove(key) }
                .share()
                .replay()
                .autoConnect(1)

        requestCache[key] = request
        return request.singleElement()
    }

    val tokenService: ITokenService by lazy {
        retrofit.b(ITokenService::class.java)
    }

    /**
     * Open so subclasses can register more adapters; each enum type gets its own adapter.
     */
    open fun getGsonBuilder(): l_2 {
        return l_2().apply {
            b(TermType::class.java, TermTypeAdapter())
            b(LangCode::class.java, LangCodeTypeAdapter())
            b(TransactionStatus::class.java, TransactionStatusTypeAdapter())
            b(PushType::class.java, PushSettingsTypeAdapter())
            b(PaymentMethod::class.java, PaymentMethodTypeAdapter())
            b(TransactionType::class.java, TransactionTypeAdapter())
        }
    }

    fun isInternetConnectionAvailable(): Boolean {
        return Util.isInternetConnectionAvailable()
    }

    override fun log(message: String) {
    }

    companion object {
        /**
         * Static, so every service instance shares one request cache.
         */
        private val requestCache: ConcurrentHashMap<String, g_2<*>> = ConcurrentHashMap()
    }
}
