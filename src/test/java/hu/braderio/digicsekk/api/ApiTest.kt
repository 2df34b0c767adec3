package hu.braderio.digicsekk.api

import hu.braderio.digicsekk.BackendRule
import hu.braderio.digicsekk.models.TransactionStatus
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The API layer's refresh and retry (AuthorizeInterceptor, BaseService) against the replacement
 * server in stubs/backend, the services as the app's Koin modules build them.
 */
@RunWith(RobolectricTestRunner::class)
class ApiTest {
    @get:Rule val backend = BackendRule()
    private val server get() = backend.server

    @Before
    fun setUp() {
        // results reach the caller's thread instead of waiting for the main looper
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxAndroidPlugins.reset()
    }

    @Test
    fun expiredTokenIsRefreshedAndTheCallRetried() {
        val koin = GlobalContext.get()
        val credentials = koin.get<ICredentials>()
        val bills = koin.get<TransactionService>()
        assertTrue(koin.get<AccountService>().login("demo@example.com", "Demo1234").blockingGet().isSuccessful)
        val before = credentials.token!!
        server.expireAccessTokens()
        assertEquals(200, bills.getTransactions(TransactionStatus.OPEN).blockingGet().code())
        assertNotEquals(before.accessToken, credentials.token!!.accessToken)

        // a refused refresh ends in the 401, not in another round
        server.expireAccessTokens()
        server.expireRefreshTokens()
        assertEquals(401, bills.getTransactions(TransactionStatus.PAID).blockingGet().code())
    }
}
