/*
 * Holds one push type's on/off flag and a day count that defaults to 2.
 */
package hu.braderio.digicsekk.models

private const val defaultDay = 2

data class PushSetting(
    val pushType: PushType,
    var enabled: Boolean,
    var days: Int = defaultDay,
)
