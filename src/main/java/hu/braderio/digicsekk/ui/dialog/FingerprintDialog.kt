/*
 * Starts fingerprint authentication as soon as the dialog is constructed, not when it is shown,
 * using a Goldfinger implementation chosen by API level. A recognition error marks the UI as
 * failed. A lockout also shows a toast and closes the dialog, and a success runs the success
 * listener and then closes it. Every close goes through the dismiss listener, which cancels
 * authentication and runs the optional dismiss callback.
 */
package hu.braderio.digicsekk.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.Window
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import co.infinum.goldfinger.AsyncCryptoFactory
import co.infinum.goldfinger.Crypto
import co.infinum.goldfinger.CryptoFactory
import co.infinum.goldfinger.Error
import co.infinum.goldfinger.Goldfinger
import co.infinum.goldfinger.LegacyGoldfinger
import co.infinum.goldfinger.MarshmallowGoldfinger
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.DialogFingerprintBinding
import hu.braderio.digicsekk.extensions.setOnSingleClickListener

class FingerprintDialog(context: Context) : Dialog(context) {

    private val mBinding: DialogFingerprintBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_fingerprint, null, false)

    private val fingerPrint: Goldfinger

    private var successListener: (() -> Unit)? = null
    private var dismissListener: (() -> Unit)? = null

    /**
     * Property initializers and init run in textual order, so this callback is assigned before
     * init passes it to authenticate.
     */
    private val mFingerprintListener: Goldfinger.Callback = object : Goldfinger.Callback {

        override fun onError(error: Error) {
            mBinding.pinFingerprintTitle.text = context.getString(R.string.fingerprint_not_recognized)
            mBinding.pinFingerprintTitle.setTextColor(ContextCompat.getColor(context, android.R.color.black))
            mBinding.pinFingerprint.setBackgroundResource(R.drawable.circle_error)

            // Other errors leave the dialog open so the user can try again.
            if (error == Error.LOCKOUT) {
                Toast.makeText(context, R.string.fingerprint_too_many_attempts, Toast.LENGTH_SHORT).show()
                dismiss()
            }
        }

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

        // From API 23 the crypto-backed implementation is used; older versions use
        // LegacyGoldfinger.
        fingerPrint = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            MarshmallowGoldfinger(context, AsyncCryptoFactory(CryptoFactory.Default(context)), Crypto.Default())
        } else {
            LegacyGoldfinger()
        }

        // The back key and outside touches cannot close it, only the Cancel button or the
        // callback.
        setCancelable(false)

        // The listeners are read only when a callback fires, so setters called after construction
        // still take effect.
        fingerPrint.authenticate(mFingerprintListener)

        with(mBinding.tagCancelTv) {
            setOnSingleClickListener {
                dismiss()
            }
        }
        // Runs on every close path, so a scan in progress never outlives the dialog.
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
