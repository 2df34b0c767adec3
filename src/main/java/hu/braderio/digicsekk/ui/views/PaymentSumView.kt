/*
 * Wraps a data-bound payment summary with a result area for title and value, a container for one
 * message view, and a pay button. Callers drive it through setters that forward to the bindings.
 * Because init assigns the bindings, every setter works right after construction. The title area
 * starts hidden.
 */
package hu.braderio.digicsekk.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.ViewPaymentSumBinding
import hu.braderio.digicsekk.extensions.hideBy

class PaymentSumView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var bindings: ViewPaymentSumBinding

    init {
        setupView()
    }

    private fun setupView() {
        val inflater = LayoutInflater.from(context)
        bindings = DataBindingUtil.inflate(
            inflater, R.layout.view_payment_sum, this, true
        )

        // The view starts without the result area and with no top margin on the button.
        setTitleVisibility(isVisible = false)
    }

    /**
     * The container holds at most one view: it is cleared, then either gets the new view or is
     * hidden when the view is null.
     */
    fun addMessageView(view: View?) {
        bindings.paymentMessagesContainerLl.removeAllViews()

        if (view != null) {
            bindings.paymentMessagesContainerLl.visibility = View.VISIBLE
            bindings.paymentMessagesContainerLl.addView(view)
        } else {
            bindings.paymentMessagesContainerLl.visibility = View.GONE
        }
    }

    fun setButtonEnable(isEnabled: Boolean) {
        bindings.paymentPayButton.isEnabled = isEnabled
    }

    fun setButtonTitle(title: String) {
        bindings.paymentPayButton.text = title
    }

    /**
     * Each call replaces the button's previous click listener.
     */
    fun setOnActionClickListener(listener: OnClickListener) {
        bindings.paymentPayButton.setOnClickListener { view ->
            listener.onClick(view)
        }
    }

    fun setTitle(title: String) {
        bindings.paymentSumResult.setTitle(title = title)
    }

    /**
     * The button's top margin is 45dp when the title is visible and 0 when it is hidden;
     * requestLayout applies the changed layout params.
     */
    fun setTitleVisibility(isVisible: Boolean) {
        val layoutParams = bindings.paymentPayButton.layoutParams as ConstraintLayout.LayoutParams

        layoutParams.topMargin = if (isVisible) resources.getDimensionPixelSize(
            R.dimen.dimen_45dp) else 0
        bindings.paymentPayButton.requestLayout()

        bindings.paymentSumResult.hideBy(!isVisible)
    }

    fun setValue(value: String) {
        bindings.paymentSumResult.setValue(value = value)
    }
}
