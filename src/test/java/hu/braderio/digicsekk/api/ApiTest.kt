package hu.braderio.digicsekk.api

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import backend.StubServer
import hu.braderio.digicsekk.extensions.getError
import hu.braderio.digicsekk.models.TransactionStatus
import hu.braderio.digicsekk.store.PrefManager
import hu.braderio.digicsekk.utils.Constants
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The API layer (services, call adapter factory, AuthorizeInterceptor) against the replacement
 * server in stubs/backend, the services built as modules/ViewModelsModule builds them.
 */
@RunWith(RobolectricTestRunner::class)
class ApiTest {
    private lateinit var server: StubServer
    private lateinit var credentials: ICredentials
    private lateinit var accounts: AccountService

    @Before
    fun setUp() {
        server = StubServer(0).apply { start() }
        System.setProperty(Constants.Endpoint.baseUrlProperty, server.baseUrl())
        // results reach the caller's thread instead of waiting for the main looper
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val store = PrefManager.instance.apply { init(ApplicationProvider.getApplicationContext<Application>()) }
        credentials = Credentials(ApplicationProvider.getApplicationContext(), store)
        accounts = AccountService(credentials, store)
    }

    @After
    fun tearDown() {
        RxAndroidPlugins.reset()
        stopKoin()
        server.stop()
    }

    private fun signIn() = assertTrue(accounts.login("demo@example.com", "Demo1234").blockingGet().isSuccessful)

    @Test
    fun signInStoresTokenAndUser() {
        signIn()
        assertEquals("demo@example.com", credentials.user?.email)
        assertTrue(credentials.token!!.accessToken.isNotEmpty())
    }

    @Test
    fun badPasswordIsRefused() {
        val refused = accounts.login("demo@example.com", "wrong-Pass1").blockingGet()
        assertEquals(401, refused.code())
        assertEquals("LOGIN_FAILED", refused.errorBody()!!.getError()?.errorMessage)
        assertNull(credentials.token)
    }

    @Test
    fun tokenNeededCallCarriesTheToken() {
        signIn()
        val user = UserService(credentials, PrefManager.instance).getUserDetail().blockingFirst()
        assertEquals(200, user.code())
        assertEquals("demo@example.com", user.body()!!.email)
    }

    @Test
    fun expiredTokenIsRefreshedAndTheCallRetried() {
        signIn()
        val before = credentials.token!!
        server.expireAccessTokens()
        val bills = TransactionService(credentials).getTransactions(TransactionStatus.OPEN).blockingGet()
        assertEquals(200, bills.code())
        assertNotEquals(before.accessToken, credentials.token!!.accessToken)

        // a refused refresh ends in the 401, not in another round
        server.expireAccessTokens()
        server.expireRefreshTokens()
        assertEquals(401, TransactionService(credentials).getTransactions(TransactionStatus.PAID).blockingGet().code())
    }
}
