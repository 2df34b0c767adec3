/*
 * Pairs addComment, which takes the comment text, with a LiveData of Resource<Unit> that
 * implementers expose to observers.
 */
package hu.braderio.digicsekk.ui.transactions.detail

import androidx.lifecycle.LiveData
import hu.braderio.digicsekk.models.Resource

interface ICommentOperations {
    val commentTransactionLiveData: LiveData<Resource<Unit>>
    fun addComment(comment: String)
}
