package hu.braderio.digicsekk.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.Window
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import h.a.a.a
import h.a.a.d
import h.a.a.e_2
import h.a.a.g_2
import h.a.a.h_2
import h.a.a.i_2
import h.a.a.k_2
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.DialogFingerprintBinding
import hu.braderio.digicsekk.extensions.setOnSingleClickListener

class FingerprintDialog(context: Context) : Dialog(context) {

    private val mBinding: DialogFingerprintBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_fingerprint, null, false)

    private val fingerPrint: h_2

    private var successListener: (() -> Unit)? = null
    private var dismissListener: (() -> Unit)? = null

    /**
     * Both callbacks update this dialog's own views and dismiss it on success or lockout. Other
     * errors keep it open so the user can try again.
     */
    private val mFingerprintListener: h_2.a = object : h_2.a {

        override fun onError(error: g_2) {
            mBinding.pinFingerprintTitle.text = context.getString(R.string.fingerprint_not_recognized)
            mBinding.pinFingerprintTitle.setTextColor(ContextCompat.getColor(context, android.R.color.black))
            mBinding.pinFingerprint.setBackgroundResource(R.drawable.circle_error)

            if (error == g_2.LOCKOUT) {
                Toast.makeText(context, R.string.fingerprint_too_many_attempts, Toast.LENGTH_SHORT).show()
                dismiss()
            }
        }

        // value is ignored; only the fact of success is passed on.
        override fun onSuccess(value: String?) {
            successListener?.invoke()
            dismiss()
        }
    }

    override fun dismiss() {

        super.dismiss()
    }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(mBinding.root)

        // The choice depends on API 23 (M).
        fingerPrint = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            k_2(context, a(e_2.a(context)), d.a())
        } else {
            i_2()
        }

        // Back and outside taps cannot close it, so the cancel text, success and lockout are the
        // only ways out.
        setCancelable(false)

        fingerPrint.c(mFingerprintListener)

        with(mBinding.tagCancelTv) {
            setOnSingleClickListener {
                dismiss()
            }
        }
        // Runs on every dismissal path, so fingerPrint.cancel() and dismissListener are reached
        // whichever way the dialog closes.
        setOnDismissListener {
            fingerPrint.cancel()
            dismissListener?.invoke()
        }
    }

    fun setOnSuccessListener(listener: (() -> Unit)): FingerprintDialog {
        successListener = listener
        return this
    }

    fun setDismissListener(listener: ((() -> Unit))): FingerprintDialog {
        dismissListener = listener
        return this
    }
}
