/*
 * Checks the app's cold start under Robolectric. The application object is App and Koin is already
 * running before any activity exists. The manifest's launcher intent names MainActivity. With a
 * backend address nobody serves, the navigation controller's current destination is still the
 * splash fragment.
 */
package hu.braderio.digicsekk

import android.content.Intent
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.StubServer
import hu.braderio.digicsekk.ui.MainActivity
import hu.braderio.digicsekk.utils.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun tearDown() {
        // Koin's global context outlives a test, so it is stopped here; the next test's App can
        // then start it again.
        stopKoin()
    }

    @Test
    fun launcherStartsAppThenMainActivityOnSplash() {
        // a backend that doesn't answer keeps the app on the splash screen, which waits for the
        // version check
        val server = StubServer(0).apply { start() }
        System.setProperty(Constants.Endpoint.baseUrlProperty, server.baseUrl())
        // Stopped right after its address was taken, so the base URL points at a free loopback
        // port where nothing listens any more.
        server.stop()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        assertTrue(app is App)
        assertTrue(GlobalContext.getOrNull() != null)
        // The !! fails the test at once if the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        ActivityScenario.launch<MainActivity>(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).use { scenario ->
            scenario.onActivity { activity ->
                val destination = activity.findNavController(R.id.nav_host_fragment).currentDestination!!
                // Read inside onActivity, right after launch, while the version check can get no
                // reply to move navigation on.
                assertEquals(R.id.splashFragment, destination.id)
            }
        }
    }
}
