/*
 * Carries the email, nickname, password and language for registering a new user.
 */
package hu.braderio.digicsekk.models

data class UserRegistrationReq(
    val email: String,
    val nickName: String,
    val password: String,
    val langCode: LangCode
)
