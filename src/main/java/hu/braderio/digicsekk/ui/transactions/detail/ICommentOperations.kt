package hu.braderio.digicsekk.ui.transactions.detail

import androidx.lifecycle.LiveData
import hu.braderio.digicsekk.models.Resource
import n.CommentResponse

interface ICommentOperations {
    /**
     * Both the LiveData and the value it holds may be null, so observers must handle both.
     */
    val commentTransactionLiveData: LiveData<Resource<CommentResponse>?>?
    fun addComment(comment: String)
}
