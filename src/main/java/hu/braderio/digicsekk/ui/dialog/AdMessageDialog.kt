/*
 * Shows an ad message bound into the layout and tells actionListener whether the user closed it or
 * followed its button URL.
 */
package hu.braderio.digicsekk.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import androidx.databinding.DataBindingUtil
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.DialogAdMessageBinding
import hu.braderio.digicsekk.models.AdAlertMessage

class AdMessageDialog(context: Context, private val message: AdAlertMessage) : Dialog(context) {

    private val mBinding = DataBindingUtil.inflate<DialogAdMessageBinding>(LayoutInflater.from(context), R.layout.dialog_ad_message, null, false)
    var actionListener: AdMessageAction? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(mBinding.root)
        setCancelable(true)
        // Makes the window background transparent so only the layout's own shapes show.
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        mBinding.message = message
        // Binds the message at once so its content is in place before the dialog is shown.
        mBinding.executePendingBindings()

        // A back press or outside touch reports a close. The dismiss() calls below do not trigger
        // this listener, so the close button reports only once.
        setOnCancelListener {
            actionListener?.onCloseWithoutOpenUrl()
        }
        mBinding.richMessageCloseBt.setOnClickListener {
            actionListener?.onCloseWithoutOpenUrl()
            dismiss()
        }
        mBinding.richMessageOpenUrlBt.setOnClickListener {
            // With no buttonUrl neither callback fires, and the dialog just closes.
            message.buttonUrl?.let {
                actionListener?.onOpenUrl(it)
            }
            dismiss()
        }
        mBinding.richMessageImageIv.setOnClickListener {
            message.buttonUrl?.let {
                actionListener?.onOpenUrl(it)
            }
            dismiss()
        }
    }
}
