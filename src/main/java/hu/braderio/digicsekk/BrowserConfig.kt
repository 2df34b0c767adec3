package hu.braderio.digicsekk

/**
 * Payment pages may open in another browser when no custom tab can be shown.
 */
object BrowserConfig {
    fun isOtherBrowserEnabled(): Boolean = true
}
