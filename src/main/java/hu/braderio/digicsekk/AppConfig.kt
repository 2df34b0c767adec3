/*
 * Holds one app-wide constant naming the platform this build runs on.
 */
package hu.braderio.digicsekk

object AppConfig {
    val systemType: String = "Android"
}
