package hu.braderio.digicsekk.api

import hu.braderio.digicsekk.models.TopupProductsResponse
import hu.braderio.digicsekk.models.TopupProvidersResponse
import hu.braderio.digicsekk.models.Transaction
import hu.braderio.digicsekk.utils.retroauth.TokenNeeded

import java.util.HashMap

import l.a.g_2

import s.b0
import s.j0.a
import s.j0.f_2
import s.j0.o_2
import s.j0.s_2

/**
 * Every endpoint here needs a stored token.
 */
interface ITopupsService {

    @TokenNeeded
    @f_2("topups/providers")
    fun getProviders(): g_2<b0<TopupProvidersResponse>>

    /**
     * Products of one provider; getProducts returns all of them.
     */
    @TokenNeeded
    @f_2("topups/providers/{providerId}/products")
    fun getProductsOf(@s_2("providerId") providerId: Long): g_2<b0<TopupProductsResponse>>

    @TokenNeeded
    @f_2("topups/products")
    fun getProducts(): g_2<b0<TopupProductsResponse>>

    /**
     * The created topup comes back as a Transaction.
     */
    @TokenNeeded
    @o_2("topups")
    fun createTopup(
        @a data: HashMap<String, Any>
    ): g_2<b0<Transaction>>

}
