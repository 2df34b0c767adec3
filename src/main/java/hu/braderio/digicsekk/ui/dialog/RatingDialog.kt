/*
 * A non-cancelable prompt with four buttons: rate now, rate later, never, and report. Each button
 * calls the matching OnRatingActionListener method and then dismisses the dialog. With no listener
 * set, every button just closes it.
 */
package hu.braderio.digicsekk.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import androidx.databinding.DataBindingUtil
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.DialogRatingBinding

class RatingDialog(context: Context) : Dialog(context) {

    private val mBinding = DataBindingUtil.inflate<DialogRatingBinding>(LayoutInflater.from(context), R.layout.dialog_rating, null, false)

    var ratingActionListener: OnRatingActionListener? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(mBinding.root)
        setCancelable(false)
        // The default window background is made transparent so only the layout's own background
        // shows.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        mBinding.rateDialogRateLaterBt.setOnClickListener {
            ratingActionListener?.onRateLaterClicked()
            dismiss()
        }
        mBinding.rateDialogRateNeverBt.setOnClickListener {
            ratingActionListener?.onRateNeverClicked()
            dismiss()
        }
        mBinding.rateDialogRateNowBt.setOnClickListener {
            ratingActionListener?.onRateNowClicked()
            dismiss()
        }
        mBinding.rateDialogReportBt.setOnClickListener {
            ratingActionListener?.onReportClicked()
            dismiss()
        }
    }
}
