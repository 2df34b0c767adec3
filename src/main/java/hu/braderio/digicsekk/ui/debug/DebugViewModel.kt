package hu.braderio.digicsekk.ui.debug

import androidx.lifecycle.ViewModel

/**
 * View model of the debug log screen; the log lines come from the screen's LogCollector.
 */
class DebugViewModel : ViewModel()
