/*
 * Shows a list of options in a bottom sheet and reports which one the user taps. Each Option
 * becomes one inflated row. A tap on a row passes its position and the option to the listener,
 * then closes the sheet. The listener is optional and is set by chaining
 * addOnOptionsSelectedListener onto the constructed dialog.
 */
package hu.braderio.digicsekk.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.extensions.setOnSingleClickListener
import hu.braderio.digicsekk.models.Option

class OptionsDialog(context: Context, private val options: List<Option>) : BottomSheetDialog(context) {

    private var optionsSelectedListener: ((position: Int, option: Option) -> Unit)? = null
    private lateinit var optionsLl: LinearLayout

    init {
        val contentView = layoutInflater.inflate(R.layout.dialog_options, null)
        setContentView(contentView)

        // This is only valid after setContentView, because the inflated view's parent is the sheet
        // container that BottomSheetBehavior is attached to.
        val bottomSheet = contentView.parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // The sheet opens tall enough for every row, for example 3 options at 48px each peek at
        // 144px.
        behavior.peekHeight = options.size * context.resources.getDimensionPixelSize(R.dimen.dialog_item_height)

        optionsLl = contentView.findViewById(R.id.options_container)
        // Clears any children the layout already declares, so only the generated rows remain.
        optionsLl.removeAllViews()
        options.forEach { option -> optionsLl.addView(createOptionView(option)) }
    }

    private fun createOptionView(option: Option): View {
        val optionView = layoutInflater.inflate(R.layout.view_option_item, null)
        val iconIv = optionView.findViewById<ImageView>(R.id.option_iconIv)
        // INVISIBLE rather than GONE keeps the icon's space, so names stay aligned whether or not
        // a row has an icon.
        iconIv.visibility = if (option.icon == null) View.INVISIBLE else View.VISIBLE
        val nameTv = optionView.findViewById<TextView>(R.id.option_nameTv)
        val valueTv = optionView.findViewById<TextView>(R.id.option_valueTv)
        valueTv.visibility = if (option.value == null) View.INVISIBLE else View.VISIBLE

        option.icon?.let {
            iconIv.setImageDrawable(context.getDrawable(it))
        }
        nameTv.text = option.name
        option.value?.let {
            valueTv.text = it
        }

        optionView.setOnSingleClickListener {
            // indexOf returns the first element equal to this option, so equal duplicates all
            // report the first position.
            optionsSelectedListener?.invoke(options.indexOf(option), option)
            dismiss()
        }
        return optionView
    }

    fun addOnOptionsSelectedListener(listener: (position: Int, option: Option) -> Unit): OptionsDialog {
        optionsSelectedListener = listener
        return this
    }

    companion object{
        /**
         * Returns the checkmark for the chosen option and null otherwise, which hides the row's
         * icon.
         */
        fun getIcon(show: Boolean): Int? = if (show) R.drawable.ic_done_black_18dp else null
    }
}
