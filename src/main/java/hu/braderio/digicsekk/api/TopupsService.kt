/*
 * Wraps the top-up endpoints of ITopupsService, passing each request through
 * BaseService.cacheRequest under a string key before the schedulers are applied. Where a call's
 * arguments vary, the key is built from them: product lists get one key per provider, and top-up
 * creation gets one per provider and product pair.
 */
package hu.braderio.digicsekk.api

import hu.braderio.digicsekk.models.TopupProductsResponse
import hu.braderio.digicsekk.models.TopupProvidersResponse
import hu.braderio.digicsekk.models.Transaction

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

/**
 * Each call subscribes on Schedulers.io() and delivers its results on AndroidSchedulers.mainThread().
 */
class TopupsService(val credentials: ICredentials) : BaseService(credentials) {
    private val apiService = retrofit.create(ITopupsService::class.java)

    fun getProviders(): Maybe<Response<TopupProvidersResponse>> {
        val request = apiService.getProviders()
        val key = "GET_PROVIDERS_KEY"
        return cacheRequest(request, key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun getProductsOf(providerId: Long): Maybe<Response<TopupProductsResponse>> {
        val request = apiService.getProductsOf(providerId)
        // For providerId 7 the key is GET_PRODUCTS_KEY_7, so each provider gets its own key,
        // distinct from the bare GET_PRODUCTS_KEY_ used by getProducts.
        val key = "GET_PRODUCTS_KEY_$providerId"
        return cacheRequest(request, key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun createTopup(
        providerId: Long,
        productId: Long,
        phoneNumber: String,
        comment: String
    ): Maybe<Response<Transaction>> {
        // All four values go into one map that is sent as the request body.
        val request = apiService.createTopup(
            hashMapOf(
                "providerId" to providerId,
                "productId" to productId,
                "phoneNumber" to phoneNumber,
                "comment" to comment
            )
        )
        // The provider and product ids are joined by a space, so 3 and 12 give "CREATE_TOPUP_KEY_3
        // 12". phoneNumber and comment are not part of the key.
        val key = "CREATE_TOPUP_KEY_$providerId $productId"
        return cacheRequest(request, key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun getProducts(): Maybe<Response<TopupProductsResponse>> {
        val request = apiService.getProducts()
        val key = "GET_PRODUCTS_KEY_"
        return cacheRequest(request, key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

}
