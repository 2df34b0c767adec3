/*
 * Wraps a LuaCardInfo that may be null and can be replaced after creation.
 */
package hu.braderio.digicsekk.models

data class LuaCardResponse(
    var card: LuaCardInfo?
)
