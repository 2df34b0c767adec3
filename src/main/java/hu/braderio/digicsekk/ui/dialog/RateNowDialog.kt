/*
 * A non-cancelable dialog that asks the user for a star rating. Moving the bar changes the form:
 * ratings below 4 reveal a comment box, while higher ratings hide and clear it and relabel the
 * submit button. Submit passes the rating and the comment to rateListener, then closes the dialog.
 * "Not now" only closes it.
 */
package hu.braderio.digicsekk.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.databinding.DataBindingUtil
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.DialogRateNowBinding

class RateNowDialog(context: Context) : Dialog(context) {

    private val mBinding = DataBindingUtil.inflate<DialogRateNowBinding>(LayoutInflater.from(context), R.layout.dialog_rate_now, null, false)

    var rateListener: OnRateSubmitted? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(mBinding.root)
        setCancelable(false)
        mBinding.rateRatingBar.rating
        // Low ratings ask for a comment, high ratings point to the store
        mBinding.rateRatingBar.setOnRatingBarChangeListener { _, rating, _ ->
            if (rating < 4) {
                // For example, a rating of 3.5 shows the box and the "send" label.
                mBinding.rateCommentBoxEt.visibility = View.VISIBLE
                mBinding.rateSubmitRatingBt.text = context.getString(R.string.rate_option_send_rate_text)
            } else {
                // Clearing the box stops a comment typed under a low rating from being sent with a
                // rating of 4 or more.
                mBinding.rateCommentBoxEt.setText("")
                mBinding.rateCommentBoxEt.visibility = View.GONE
                mBinding.rateSubmitRatingBt.text = context.getString(R.string.rate_option_rate_at_store_text)
            }
        }
        // Dismisses without calling rateListener.
        mBinding.rateNotNowBt.setOnClickListener { dismiss() }
        mBinding.rateSubmitRatingBt.setOnClickListener {
            // The comment is an empty string whenever the box was hidden and cleared.
            rateListener?.onRateSubmitted(mBinding.rateRatingBar.rating, mBinding.rateCommentBoxEt.text.toString())
            dismiss()
        }
    }

}
