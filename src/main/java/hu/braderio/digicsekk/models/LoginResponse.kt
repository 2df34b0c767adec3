/*
 * Login reply with user, terms and two tokens; each read of token builds a new Token from both
 * strings.
 */
package hu.braderio.digicsekk.models

data class LoginResponse(
    val user: User,
    val terms: List<Term>,
    val accessToken: String,
    val refreshToken: String
) {
    val token: Token
        get() = Token(accessToken = accessToken, refreshToken = refreshToken)
}
