/*
 * Sets the activity_main layout as the activity's content, and the locale-adjusted context is
 * installed before any of its resources are read.
 */
package hu.braderio.digicsekk.ui

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.utils.LocaleHelper

/**
 * The launcher activity: hosts R.id.nav_host_fragment with the main graph (start: splash).
 */
class MainActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        // The wrapped context goes to super, so every later resource lookup of this activity uses
        // whatever LocaleHelper.onAttach returned.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
