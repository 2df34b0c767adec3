/*
 * Hosts the debug screen: it inflates a data-bound layout, installs that layout's toolbar as the
 * action bar, and gives callers an Intent that opens it.
 */
package hu.braderio.digicsekk.ui.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.ActivityDebugBinding

class DebugActivity: AppCompatActivity() {

    lateinit var bindings: ActivityDebugBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindings = DataBindingUtil.setContentView(this, R.layout.activity_debug)
        // Cleared before setSupportActionBar so the toolbar starts with an empty title.
        bindings.toolbar.title = ""
        setSupportActionBar(bindings.toolbar)
    }

    companion object {
        /**
         * Only builds the explicit Intent; the caller must start it.
         */
        fun newInstance(context: Context): Intent {
            return Intent(context, DebugActivity::class.java)
        }
    }
}
