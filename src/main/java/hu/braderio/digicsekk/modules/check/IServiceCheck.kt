/*
 * Contract for reporting whether a required platform service is available.
 */
package hu.braderio.digicsekk.modules.check

interface IServiceCheck {
    fun isServiceAvailable(): Boolean
}
