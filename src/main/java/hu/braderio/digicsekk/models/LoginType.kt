package hu.braderio.digicsekk.models

/**
 * tag is separate from the constant name, so renaming a constant keeps its tag.
 */
enum class LoginType(val tag: String) {
    EMAIL_AND_PASSWORD_LOGIN("login_with_email_and_password"),
    BIOMETRIC_LOGIN("login_with_biometric"),
    AUTO_LOGIN("login_with_auto")
}
