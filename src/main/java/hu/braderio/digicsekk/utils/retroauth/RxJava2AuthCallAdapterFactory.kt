package hu.braderio.digicsekk.utils.retroauth

import io.reactivex.Scheduler

import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * RxJava2CallAdapterFactory (created with the given scheduler / async flag) that also records
 * every call of a method annotated with [TokenNeeded] in [registration]: the key is the hash of
 * "<url> <method>" of the call's request, the value the annotation's name. AuthorizeInterceptor
 * looks that key up to add the Bearer token and to refresh the token and call again on 401/403.
 */
@Suppress("UNCHECKED_CAST")
class RxJava2AuthCallAdapterFactory(
    scheduler: Scheduler?,
    isAsync: Boolean,
    private val registration: MutableMap<Int, String>
) : CallAdapter.Factory() {

    private val factory = when {
        scheduler != null -> RxJava2CallAdapterFactory.createWithScheduler(scheduler)
        isAsync -> RxJava2CallAdapterFactory.createAsync()
        else -> RxJava2CallAdapterFactory.create()
    }

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val adapter = factory.get(returnType, annotations, retrofit) ?: return null
        if (annotations.none { it is TokenNeeded }) return adapter
        return TokenNeededCallAdapter(adapter as CallAdapter<Any, Any>)
    }

    private inner class TokenNeededCallAdapter(private val adapter: CallAdapter<Any, Any>) :
        CallAdapter<Any, Any> by adapter {

        override fun adapt(call: Call<Any>): Any {
            // A request that can't be built fails later, when the call runs.
            runCatching { call.request() }.getOrNull()?.let { request ->
                registration[String.format("%s %s", request.url, request.method).hashCode()] =
                    TokenNeeded::class.java.name
            }
            return adapter.adapt(call)
        }
    }
}
