/*
 * Callback that receives the terms once every required one has been accepted.
 */
package hu.braderio.digicsekk.ui.dialog

import hu.braderio.digicsekk.models.Term

interface Callable {
    fun call(resultTerms: List<Term>)
}
