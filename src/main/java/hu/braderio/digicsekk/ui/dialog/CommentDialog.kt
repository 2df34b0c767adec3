/*
 * Edits a comment and sends it through ICommentOperations, then follows
 * commentTransactionLiveData. While loading, the buttons are hidden behind a progress bar; on
 * error a snackbar appears; on success the success listener runs and the dialog closes.
 */
package hu.braderio.digicsekk.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.DialogCommentBinding
import hu.braderio.digicsekk.extensions.setOnSingleClickListener
import hu.braderio.digicsekk.models.Status
import hu.braderio.digicsekk.ui.transactions.detail.ICommentOperations

class CommentDialog(
    context: Context,
    private val message: String?,
    private val operation: ICommentOperations
) : Dialog(context) {

    private var successListener: (() -> Unit)? = null
    private val mBinding = DataBindingUtil.inflate<DialogCommentBinding>(LayoutInflater.from(context), R.layout.dialog_comment, null, false)

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(mBinding.root)

        // A null message leaves the field empty.
        mBinding.commentInputEt.setText(message)

        mBinding.commentCancelTv.setOnSingleClickListener {
            dismiss()
        }
        mBinding.commentOkTv.setOnSingleClickListener {
            // Clears any earlier field error before the new request starts.
            mBinding.commentInputLayoutTIL.error = null
            operation.addComment(mBinding.commentInputEt.text.toString())
        }

        // The context must be a LifecycleOwner or this cast throws. The observer stays registered
        // for that owner's whole lifetime.
        operation.commentTransactionLiveData.observe(
            context as LifecycleOwner,
            Observer {
                // LiveData hands its latest value to a new observer and keeps delivering after
                // dismissal. So results that arrive while this dialog is not showing are ignored,
                // including the value already held when it registered.
                if (!isShowing) return@Observer
                when (it.status) {
                    Status.ERROR -> {
                        setupVisibility(false)
                        Snackbar.make(mBinding.root, R.string.error_unknown, Snackbar.LENGTH_SHORT).show()
                    }
                    Status.LOADING -> {
                        setupVisibility(true)
                    }
                    Status.SUCCESS -> {
                        // The listener runs before dismiss, while the dialog is still showing.
                        successListener?.invoke()
                        setupVisibility(false)
                        dismiss()
                    }
                }
            }
        )
    }

    fun setOnSuccessListener(listener: () -> Unit): CommentDialog {
        successListener = listener
        return this
    }

    fun setupVisibility(loading: Boolean) {
        // INVISIBLE keeps each view's space, so the layout does not jump while loading.
        mBinding.commentProgressPb.visibility = if (loading) View.VISIBLE else View.INVISIBLE
        mBinding.commentOkTv.visibility = if (!loading) View.VISIBLE else View.INVISIBLE
        mBinding.commentCancelTv.visibility = if (loading) View.INVISIBLE else View.VISIBLE
    }
}
