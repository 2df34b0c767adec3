/*
 * IOException whose localized message is always the same fixed key string.
 */
package hu.braderio.digicsekk.exceptions

import java.io.IOException

class NoConnectivityException : IOException() {
    override fun getLocalizedMessage(): String {
        return "NO_INTERNET_CONNECTION"
    }
}
