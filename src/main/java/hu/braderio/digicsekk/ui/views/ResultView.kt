/*
 * Shows a title and value pair from a data-bound layout inflated in init; setTitle and setValue
 * set the text, and setSize sets both font sizes.
 */
package hu.braderio.digicsekk.ui.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.ViewResultBinding

class ResultView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var bindings: ViewResultBinding

    init {
        setupView()
    }

    private fun setupView() {
        val inflater = LayoutInflater.from(context)
        bindings = DataBindingUtil.inflate(
            inflater, R.layout.view_result, this, true
        )
    }

    /**
     * The sizes are applied as sp, so LARGE gives a 17sp title and a 24sp value.
     */
    fun setSize(size: ResultViewSize) {
        bindings.titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.titleSize)
        bindings.valueTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.valueSize)
    }

    fun setTitle(title: String) {
        bindings.titleTv.text = title
    }

    fun setValue(value: String) {
        bindings.valueTv.text = value
    }
}
