/*
 * Shows a one-field text input dialog with a title, a description, an optional second description,
 * a hint and an input type. OK rejects empty text with an inline error. Otherwise it passes the
 * text to the OnInputActionListener and closes only if that listener accepts it. Cancel notifies
 * the listener and always closes. Calling setCounterMax with a positive value registers the dialog
 * as its own TextWatcher, which shows a live "length/max" counter and limits the field's length.
 */
package hu.braderio.digicsekk.ui.dialog.data

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.DialogInputBinding
import hu.braderio.digicsekk.utils.Constants

class InputDialog(context: Context,
        initValue: String?,
        title: String,
        description: String,
        secondaryDescription: String?,
        hint: String,
        inputType: Int) : Dialog(context), TextWatcher {

    private val mBinding: DialogInputBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_input, null, false)

    private var actionListener: OnInputActionListener? = null
    /**
     * Maximum character count; zero or less hides the counter display and adds no length filter.
     */
    private var counter: Int = 0

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(mBinding.root)
        window?.setLayout(
            context.resources.getDimensionPixelSize(R.dimen.dialog_width)
            , ViewGroup.LayoutParams.WRAP_CONTENT
        )

        window?.setBackgroundDrawableResource(android.R.color.transparent)

        mBinding.inputContentTv.text = title
        mBinding.inputDescriptionTv.text = description
        mBinding.inputContentValueAT.hint = hint
        mBinding.inputContentValueAT.setText(initValue)

        secondaryDescription?.let {
            mBinding.inputDescriptionSecondaryTv.text = secondaryDescription
            mBinding.inputDescriptionSecondaryTv.visibility = View.VISIBLE
        }

        mBinding.inputContentValueAT.inputType = inputType

        mBinding.inputOkTv.setOnClickListener { view -> onOkClicked(context, view) }

        mBinding.inputCancelTv.setOnClickListener { view -> onCancelClicked(view) }
    }

    private fun onCancelClicked(view: View) {
        actionListener?.onCancel()
        dismiss()
    }

    private fun onOkClicked(context: Context, view: View) {
        // Clears any earlier error first, so corrected input no longer shows the old message.
        mBinding.inputContentTil.error = null

        val textLength: Int = mBinding.inputContentValueAT.text.toString().length

        if (textLength == 0) {
            mBinding.inputContentTil.error = context.getString(R.string.error_empty_field)

        } else {
            // Closes only when onReady returns true; with no listener set, or on false, the dialog
            // stays open so setError can explain why.
            if (actionListener?.onReady(mBinding.inputContentValueAT.text.toString()) == true) {
                dismiss()
            }
        }
    }

    /**
     * Returns the dialog itself so the call can be chained.
     */
    fun setOnActionListener(listener: OnInputActionListener): InputDialog {
        this.actionListener = listener
        return this
    }

    @SuppressLint("SetTextI18n")
    private fun updateCounter() {
        if (counter <= 0) {
            mBinding.inputCounterDisplayTv.visibility = View.GONE

        } else {
            mBinding.inputCounterDisplayTv.visibility = View.VISIBLE

            // Example: counter 20 and text "abc" show "3/20".
            mBinding.inputCounterDisplayTv.text =
                "${mBinding.inputContentValueAT.text.toString().length}/$counter"

            // This replaces any filters already on the field: it caps the length at counter and
            // applies Constants.emojiFilter.
            mBinding.inputContentValueAT.filters = arrayOf (
                InputFilter.LengthFilter(counter),
                Constants.emojiFilter
            )
        }
    }

    /**
     * Runs after every edit once setCounterMax has registered this watcher, which keeps the count
     * current.
     */
    override fun afterTextChanged(s: Editable?) {
        updateCounter()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //NO-OP
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      //NO-OP
    }

    fun setCounterMax(maxCharacters: Int) {
        this.counter = maxCharacters

        if (counter > 0) {
            // Removing the watcher first stops repeated setCounterMax calls from registering it
            // twice.
            mBinding.inputContentValueAT.removeTextChangedListener(this)
            mBinding.inputContentValueAT.addTextChangedListener(this)
        }

        // This also runs for zero or less, so the counter display gets hidden.
        updateCounter()
    }

    /**
     * Lets the listener show a reason for rejecting input, for example after onReady returns
     * false; null clears the message.
     */
    fun setError(error: String?) {
        mBinding.inputContentTil.error = error
    }
}
