/*
 * A cancelable dialog where the user types feedback. The submit button is enabled only while the
 * comment box holds text. Submitting hands the text to actionListener but leaves the dialog open,
 * so the caller must dismiss it. Cancel closes it without a callback.
 */
package hu.braderio.digicsekk.ui.dialog

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Window
import androidx.databinding.DataBindingUtil
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.DialogReportBinding

class ReportDialog(context: Context) : Dialog(context) {

    private val mBinding = DataBindingUtil.inflate<DialogReportBinding>(LayoutInflater.from(context), R.layout.dialog_report, null, false)

    var actionListener: OnReportActionListener? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(mBinding.root)
        setCancelable(true)
        mBinding.reportCommentBoxEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // This runs only after an edit, so the button's state before any typing comes from
                // the layout. Whitespace counts as text.
                mBinding.reportSubmitReportBt.isEnabled = mBinding.reportCommentBoxEt.text.toString().isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        mBinding.reportSubmitReportBt.setOnClickListener {
            // There is no dismiss here, so the dialog stays open after sending.
            actionListener?.onSendFeedback(mBinding.reportCommentBoxEt.text.toString())
        }
        mBinding.reportCancelBt.setOnClickListener {
            dismiss()
        }
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
