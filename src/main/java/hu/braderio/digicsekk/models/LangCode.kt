/*
 * Supported languages, each paired with its lowercase code used to build a Locale.
 */
package hu.braderio.digicsekk.models

enum class LangCode(val code: String) {
    HU("hu"),
    EN("en")
}
