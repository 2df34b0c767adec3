/*
 * Holds a platform's minimum and current app version strings as text.
 */
package hu.braderio.digicsekk.models

data class AppVersion(val platform: String, val minimumVersion: String, val currentVersion: String)
