/*
 * Builds the shared Retrofit stack that API services extend and gives them a request-sharing
 * helper. initRetrofit assembles an OkHttpClient from header, logging and authorization
 * interceptors, plus certificate pinning unless the base URL system property is set, then wires
 * Scalars and Gson converters with the custom Rx call adapter. When a token has to be refreshed,
 * AuthorizeInterceptor is handed refreshTokenAndReCall, which blocks on updateRefreshToken and
 * then resends the request. cacheRequest keeps in-flight observables in a companion map that every
 * BaseService instance shares, so keys must be unique across all services.
 */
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
import hu.braderio.digicsekk.utils.retroauth.RxJava2AuthCallAdapterFactory

import com.google.gson.GsonBuilder

import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import io.reactivex.Maybe
import io.reactivex.Observable

import okhttp3.CertificatePinner
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@SuppressLint("CheckResult")
@Suppress("UNCHECKED_CAST")
open class BaseService(private val credentials: ICredentials) : HttpLoggingInterceptor.Logger {

    /**
     * maxRetryCount and retriedRequest are only passed on to AuthorizeInterceptor; this class
     * never changes either.
     */
    private val maxRetryCount = 3
    private var retriedRequest: MutableMap<String, Int> = HashMap()
    // Refreshes the token, then repeats the original request with the new access token
    private var refreshTokenAndReCall: (z: Request, chain: Interceptor.Chain) -> Response = { originalRequest: Request, chain: Interceptor.Chain ->
        updateRefreshToken()
        val newRequest = originalRequest.newBuilder().apply {
            // addHeader appends rather than replaces, so the old header is removed first to avoid
            // sending two Authorization values.
            removeHeader("Authorization")
            addHeader("Authorization", String.format("Bearer %s", credentials.token?.accessToken))
        }.build()
        chain.proceed(newRequest)
    }

    /**
     * Each service instance builds its own client on first access, and subclasses such as
     * GeneralService touch it during construction. A getGsonBuilder override therefore runs before
     * the subclass's own fields are set.
     */
    val retrofit: Retrofit by lazy {
        initRetrofit()
    }

    private fun initRetrofit(): Retrofit {
        // The same synchronized map instance goes to both AuthorizeInterceptor and the call
        // adapter factory, so they share its entries across threads.
        val registration = Collections.synchronizedMap(LinkedHashMap<Int, String>())
        val logging = HttpLoggingInterceptor(this)
        logging.level = HttpLoggingInterceptor.Level.BODY
        val pinner = if (System.getProperty(Constants.Endpoint.baseUrlProperty) != null) null else CertificatePinner.Builder().apply { pins.addAll(
            LinkedHashSet(
                listOf(
                    CertificatePinner.Pin(
                        Constants.Endpoint.baseUrl.replace("https://", "").removeSuffix("/"),
                        "sha256/9Iut199qBmkNCuMTc7EoVfje2xRRfzYqMTEBzJjMazU="
                    )
                )
            )
        ) }.build()
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.connectTimeout(35L, TimeUnit.SECONDS)
        clientBuilder.readTimeout(35L, TimeUnit.SECONDS)
        clientBuilder.writeTimeout(35L, TimeUnit.SECONDS)
        // Interceptors run in the order added, so the logger sees the headers set by
        // HeaderInterceptor but not changes made later by AuthorizeInterceptor.
        clientBuilder.addInterceptor(HeaderInterceptor())
        clientBuilder.addInterceptor(logging)
        clientBuilder.addInterceptor(
            AuthorizeInterceptor(
                credentials,
                registration,
                maxRetryCount,
                retriedRequest,
                refreshTokenAndReCall
            )
        )
        pinner?.let { clientBuilder.certificatePinner(it) }
        val client = clientBuilder.build()

        val baseUrl = Constants.Endpoint.baseUrl.toHttpUrl()
        if ("" != baseUrl.pathSegments[baseUrl.pathSegments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
        }
        // Own factories come first, followed by the platform defaults
        val callAdapterFactories = listOf(RxJava2AuthCallAdapterFactory(null, false, registration))
        // Retrofit tries converters in order, so Scalars handles String and primitive bodies and
        // Gson takes everything else.
        val converterFactories = listOf(ScalarsConverterFactory.create(), GsonConverterFactory.create(getGsonBuilder().create()))
        return Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl)
            .apply { converterFactories.forEach { addConverterFactory(it) } }
            .apply { callAdapterFactories.forEach { addCallAdapterFactory(it) } }
            .build()
    }

    /**
     * Runs synchronously on the calling OkHttp thread. Going through cacheRequest under one fixed
     * key makes concurrent refreshes share a single network call. It does nothing when no token is
     * stored.
     */
    private fun updateRefreshToken() {
        credentials.token?.let { oldToken ->
            cacheRequest(
                tokenService.refreshToken(hashMapOf("refreshToken" to oldToken.refreshToken)),
                "REFRESH_TOKEN_KEY"
            )
                .map { response ->
                    if (response.isSuccessful) {
                        // A successful response with no body leaves the stored token unchanged.
                        response.body()?.let { token ->
                            credentials.saveToken(
                                Token(
                                    accessToken = token.accessToken,
                                    refreshToken = token.refreshToken
                                )
                            )
                        }
                    } else {
                        response.errorBody()?.apply {
                            // Only these two exact error messages raise events; any other error
                            // body is ignored.
                            getError(this)?.let { error ->
                                when (error.errorMessage) {
                                    "JWT_INVALIDREFRESHTOKEN" -> {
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
                    // The response is passed through unchanged; blockingGet rethrows a network
                    // error, and its result is discarded.
                    response
                }.blockingGet()
        }
    }

    // Calls with the same key share one network request until it terminates
    @Suppress("UNCHECKED_CAST")
    fun <T> cacheRequest(networkCall: Observable<T>, key: String): Maybe<T> {
        // A key already in flight returns the existing observable, so the new networkCall is never
        // subscribed. The cast assumes every caller of a key uses the same T.
        requestCache[key]?.apply {
            return (this as Observable<T>?)?.singleElement() as Maybe<T>
        }
        val request =
            networkCall.doFinally { requestCache.remove(key) }
                .share()
                .replay()
                .autoConnect(1)

        requestCache[key] = request
        return request.singleElement()
    }

    val tokenService: ITokenService by lazy {
        retrofit.create(ITokenService::class.java)
    }

    /**
     * Open so subclasses can register further adapters; each registration here binds one model
     * type to its Gson adapter.
     */
    open fun getGsonBuilder(): GsonBuilder {
        return GsonBuilder().apply {
            registerTypeAdapter(TermType::class.java, TermTypeAdapter())
            registerTypeAdapter(LangCode::class.java, LangCodeTypeAdapter())
            registerTypeAdapter(TransactionStatus::class.java, TransactionStatusTypeAdapter())
            registerTypeAdapter(PushType::class.java, PushSettingsTypeAdapter())
            registerTypeAdapter(PaymentMethod::class.java, PaymentMethodTypeAdapter())
            registerTypeAdapter(TransactionType::class.java, TransactionTypeAdapter())
        }
    }

    fun isInternetConnectionAvailable(): Boolean {
        return Util.isInternetConnectionAvailable()
    }

    override fun log(message: String) {
    }

    companion object {
        private val requestCache: ConcurrentHashMap<String, Observable<*>> = ConcurrentHashMap()
    }
}
