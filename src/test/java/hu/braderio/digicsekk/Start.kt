package hu.braderio.digicsekk

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.StubServer
import hu.braderio.digicsekk.utils.Constants
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start under Robolectric, its host here (README: the start command). Not a test:
 * surefire's default run leaves it out. It starts the replacement backend on a free loopback port,
 * launches the launcher activity from the manifest, lets it settle, prints what the screen shows
 * and saves it as target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        val server = StubServer(0)
        server.start()
        System.setProperty(Constants.Endpoint.baseUrlProperty, server.baseUrl())
        val app = ApplicationProvider.getApplicationContext<App>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: Intent(Intent.ACTION_MAIN)
        ActivityScenario.launch<Activity>(launch).use { scenario ->
            repeat(SETTLE_STEPS) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(100)
            }
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                println("Screen of ${activity.javaClass.name}:")
                printTexts(root)
                val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("Saved target/start.png")
            }
        }
        server.stop()
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && !view.text.isNullOrBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    private companion object {
        const val SETTLE_STEPS = 30
    }
}
