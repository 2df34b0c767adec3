/*
 * Wraps the list of push settings that are delivered together.
 */
package hu.braderio.digicsekk.models

data class PushSettingsResponse(
    val settings: List<PushSetting>,
)
