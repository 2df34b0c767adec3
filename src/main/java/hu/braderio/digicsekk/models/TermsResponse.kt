/*
 * Wraps the list of terms that one terms response delivers.
 */
package hu.braderio.digicsekk.models

data class TermsResponse(
    val terms: MutableList<Term>
)
