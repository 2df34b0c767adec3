/*
 * Pairs an access token with its refresh token as plain strings.
 */
package hu.braderio.digicsekk.models

data class Token(
    val accessToken: String,
    val refreshToken: String
)
