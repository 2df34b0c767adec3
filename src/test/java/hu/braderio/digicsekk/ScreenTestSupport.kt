package hu.braderio.digicsekk

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.junit.Assert.fail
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
