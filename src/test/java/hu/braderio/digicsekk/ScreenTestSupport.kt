package hu.braderio.digicsekk

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import backend.StubServer
import hu.braderio.digicsekk.utils.Constants
import org.junit.Assert.fail
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Lets the main looper and the app's background work run until [condition] holds, or fails. */
fun waitFor(what: String, condition: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        Thread.sleep(20)
    }
    fail("timed out waiting for $what")
}

/** The added fragments of [fm] and, below each, of its child fragment managers. */
fun allFragments(fm: FragmentManager): List<Fragment> =
    fm.fragments.filter { it.isAdded }.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

/** [view] and every view below it. */
fun views(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

/** The next activity the app starts. */
fun waitForIntent(app: Application): Intent {
    var intent: Intent? = null
    waitFor("started activity") { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
    return intent!!
}

/**
 * Each test's replacement backend on a free loopback port, with the app pointed at it; after the
 * test (and its @After), Koin is stopped for the next test's App and the backend goes.
 */
class BackendRule : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        server = StubServer(0).apply { start() }
        System.setProperty(Constants.Endpoint.baseUrlProperty, server.baseUrl())
    }

    override fun after() {
        stopKoin()
        server.stop()
        System.clearProperty(Constants.Endpoint.baseUrlProperty)
    }
}
