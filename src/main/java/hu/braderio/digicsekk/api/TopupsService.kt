package hu.braderio.digicsekk.api

import hu.braderio.digicsekk.models.TopupProductsResponse
import hu.braderio.digicsekk.models.TopupProvidersResponse
import hu.braderio.digicsekk.models.Transaction

import l.a.d
import l.a.n.a.a
import l.a.u.a.b_3

import s.b0

/**
 * Each call subscribes on b_3 and delivers its results on a.a().
 */
class TopupsService(val credentials: ICredentials) : BaseService(credentials) {
    private val apiService = retrofit.b(ITopupsService::class.java)

    fun getProviders(): d<b0<TopupProvidersResponse>> {
        val request = apiService.getProviders()
        val key = "GET_PROVIDERS_KEY"
        return cacheRequest(request, key).h(b_3).e(a.a())
    }

    fun getProductsOf(providerId: Long): d<b0<TopupProductsResponse>> {
        val request = apiService.getProductsOf(providerId)
        // The key carries the provider, so provider 5 gives "GET_PRODUCTS_KEY_5".
        val key = "GET_PRODUCTS_KEY_$providerId"
        return cacheRequest(request, key).h(b_3).e(a.a())
    }

    fun createTopup(
        providerId: Long,
        productId: Long,
        phoneNumber: String,
        comment: String
    ): d<b0<Transaction>> {
        val request = apiService.createTopup(
            hashMapOf(
                "providerId" to providerId,
                "productId" to productId,
                "phoneNumber" to phoneNumber,
                "comment" to comment
            )
        )
        // The key joins only the two ids with a space. Provider 3 and product 12 give
        // "CREATE_TOPUP_KEY_3 12".
        val key = "CREATE_TOPUP_KEY_$providerId $productId"
        return cacheRequest(request, key).h(b_3).e(a.a())
    }

    fun getProducts(): d<b0<TopupProductsResponse>> {
        val request = apiService.getProducts()
        // Same prefix as getProductsOf, but with nothing after the underscore.
        val key = "GET_PRODUCTS_KEY_"
        return cacheRequest(request, key).h(b_3).e(a.a())
    }

}
