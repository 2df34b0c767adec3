/*
 * Collects a username and password, checks that neither is empty, and passes them to
 * operation.toggleBraderio. The outcome then arrives through the operation's LiveData. LOADING
 * swaps the buttons for a progress bar. SUCCESS runs the optional success listener and restores
 * the buttons without closing the dialog. ERROR restores the buttons and shows a Snackbar chosen
 * by the message. The constructor casts the context to LifecycleOwner, so a context that is not
 * one fails with a ClassCastException.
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
import hu.braderio.digicsekk.databinding.DialogBraderioBinding
import hu.braderio.digicsekk.extensions.setOnSingleClickListener
import hu.braderio.digicsekk.models.Status
import hu.braderio.digicsekk.ui.settings.braderio.IBraderioOperation

class BraderioDialog(context: Context, private val operation: IBraderioOperation) : Dialog(context) {

    /**
     * Inflated with no parent; init makes it the dialog's content view.
     */
    private val mBinding: DialogBraderioBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_braderio, null, false)

    /**
     * Stays null until setOnSuccessListener is called; a success then only restores the buttons.
     */
    private var successListener: ((() -> Unit)?) = null

    init {
        // Android requires window features to be requested before content is added, so this must
        // precede setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(mBinding.root)

        with(mBinding.braderioCancelTv) {
            setOnSingleClickListener {
                dismiss()
            }
        }

        with(mBinding.braderioOkTv) {
            setOnSingleClickListener {
                // Clears earlier errors so that only the field failing on this click is marked.
                mBinding.braderioUsernameInputLayoutTIL.error = null
                mBinding.braderioPasswordInputLayoutTIL.error = null

                // Only the first failing check is reported: with both fields empty, just the
                // username error appears.
                when {
                    mBinding.braderioUsernameEt.text.isNullOrEmpty() -> {
                        mBinding.braderioUsernameInputLayoutTIL.error = context.getString(R.string.error_username_not_empty)
                    }
                    mBinding.braderioPasswordEt.text.isNullOrEmpty() -> {
                        mBinding.braderioPasswordInputLayoutTIL.error = context.getString(R.string.error_empty_password)
                    }
                    else -> {
                        // No result is returned here; the outcome arrives through
                        // braderioToggleLiveData below.
                        operation.toggleBraderio(mBinding.braderioUsernameEt.text.toString(),
                                mBinding.braderioPasswordEt.text.toString())
                    }
                }
            }
        }

        // The observer is bound to the context's lifecycle, not to this dialog, so it keeps
        // receiving updates after dismiss until that owner is destroyed; a dialog that is not
        // showing ignores them.
        operation.braderioToggleLiveData.observe(context as LifecycleOwner, Observer {
            // Updates that arrive while the dialog is closed would otherwise run the listener or
            // show Snackbars for a hidden dialog.
            if (!isShowing) return@Observer
            when (it.status) {

                Status.SUCCESS -> {
                    successListener?.invoke()
                    setupVisibility(false)
                }
                Status.ERROR -> {
                    setupVisibility(false)

                    // A null or unrecognized message falls through to the generic error_unknown
                    // text.
                    Snackbar.make(
                            mBinding.root,
                            when (it.message) {
                                "BRADERIO_TOGGLE_UNSUCCESS" -> R.string.error_braderio_toggle_text
                                "NO_INTERNET_CONNECTION" -> R.string.error_no_internet_connection
                                else -> R.string.error_unknown
                            },
                            Snackbar.LENGTH_SHORT).show()
                }
                Status.LOADING -> {
                    setupVisibility(true)
                }
            }
        })
    }

    /**
     * Replaces any earlier listener and returns the dialog for chaining.
     */
    fun setOnSuccessListener(listener: (() -> Unit)): BraderioDialog {
        successListener = listener
        return this
    }

    /**
     * The progress bar and the OK/Cancel pair are never visible together; INVISIBLE rather than
     * GONE keeps their space, so the layout does not jump.
     */
    fun setupVisibility(showProgress: Boolean) {
        mBinding.braderioProgressPb.visibility = if (showProgress) View.VISIBLE else View.INVISIBLE
        mBinding.braderioOkTv.visibility = if (!showProgress) View.VISIBLE else View.INVISIBLE
        mBinding.braderioCancelTv.visibility = if (showProgress) View.INVISIBLE else View.VISIBLE
    }
}
