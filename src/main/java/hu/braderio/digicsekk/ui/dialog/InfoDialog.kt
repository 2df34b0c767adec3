/*
 * Builds a fixed-width info dialog with no title bar, whose content is put together by chained
 * calls after construction. Construction inflates the layout, sizes the window, and shows or hides
 * the top icon according to the InfoDialogType. Each add method creates a styled view, appends it
 * to either the text container or the button container, and makes that container visible. Views
 * appear in the order of the calls, and every add method returns this so the calls can be chained.
 * Most button kinds dismiss the dialog after running their listener.
 */
package hu.braderio.digicsekk.ui.dialog

import android.app.Dialog
import android.content.Context
import android.text.Spanned
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.DialogInfoBinding
import hu.braderio.digicsekk.extensions.setOnSingleClickListener

class InfoDialog(context: Context, private var type: InfoDialogType = InfoDialogType.SUCCESS) : Dialog(context) {

    /**
     * Inflated with no parent, so setContentView in init attaches the root. It is declared above
     * init, and Kotlin runs initializers in declaration order, so it exists before init uses it.
     */
    private val mBinding : DialogInfoBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_info,
            null,
            false)

    init {
        // Must come before setContentView, because the platform rejects feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(mBinding.root)
        // The width comes from dialog_width, and the height wraps the content, so the window grows
        // with every view that is added.
        window?.setLayout(context.resources.getDimensionPixelSize(R.dimen.dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT)
        // A transparent window background means only the layout's own background is drawn.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Touches outside the dialog do not close it; back can still cancel it, because cancelable
        // is left at its default.
        setCanceledOnTouchOutside(false)

        setupStyle()
    }

    /**
     * A subtitle matches a title except for its smaller 15sp size, and no divider is added after
     * it.
     */
    private fun createSubTitle(title: String): TextView {
        return TextView(context).apply {
            text = title
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            typeface = ResourcesCompat.getFont(context, R.font.poppins_semibold)
            setTextColor(ContextCompat.getColor(context, R.color.gray_1d1d1f))
            includeFontPadding = false
            gravity = Gravity.CENTER
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }

    private fun createTitle(title: String): TextView {
        return TextView(context).apply {
            text = title
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            typeface = ResourcesCompat.getFont(context, R.font.poppins_semibold)
            setTextColor(ContextCompat.getColor(context, R.color.gray_1d1d1f))
            includeFontPadding = false
            gravity = Gravity.CENTER
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * This Spanned overload keeps the text's styling spans; otherwise it matches the String
     * overload below. Both give a 10dp top margin to separate the text from the view above it.
     */
    private fun createDescriptionTextView(description: Spanned): TextView {
        return TextView(context).apply {
            text = description
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            gravity = Gravity.CENTER
            typeface = ResourcesCompat.getFont(context, R.font.poppins_regular)
            setTextColor(ContextCompat.getColor(context, R.color.gray_1d1d1f))
            includeFontPadding = false
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = context.resources.getDimensionPixelSize(R.dimen.dimen_10dp)
            }
        }
    }

    private fun createDescriptionTextView(description: String): TextView {
        return TextView(context).apply {
            text = description
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            gravity = Gravity.CENTER
            typeface = ResourcesCompat.getFont(context, R.font.poppins_regular)
            setTextColor(ContextCompat.getColor(context, R.color.gray_1d1d1f))

            includeFontPadding = false
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = context.resources.getDimensionPixelSize(R.dimen.dimen_10dp)
            }
        }
    }

    /**
     * A 1dp line inset 20dp on each side, with 10dp of space above and below; only addTitle adds
     * one.
     */
    private fun createDivider(): View {
        return View(context).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.gray_e7e7ed))
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                context.resources.getDimensionPixelSize(R.dimen.dimen_1dp)
            ).apply {
                topMargin =
                    context.resources.getDimensionPixelSize(R.dimen.dimen_10dp)
                bottomMargin =
                    context.resources.getDimensionPixelSize(R.dimen.dimen_10dp)
                marginStart =
                    context.resources.getDimensionPixelSize(R.dimen.dimen_20dp)
                marginEnd =
                    context.resources.getDimensionPixelSize(R.dimen.dimen_20dp)
        }
        }
    }

    /**
     * style is a drawable resource id used as the background; this class passes
     * selector_default_button or selector_warning_button. The button is full width and has a fixed
     * dialog_button_height, with a 10dp bottom margin that spaces stacked buttons apart.
     */
    private fun createButton(title: String, style: Int): Button {
        return Button(context).apply {
            text = title
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(ContextCompat.getColorStateList(context, R.color.white))
            isAllCaps = true
            typeface = ResourcesCompat.getFont(context, R.font.poppins_semibold)
            background = ContextCompat.getDrawable(context, style)
            includeFontPadding = false
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                context.resources.getDimensionPixelSize(R.dimen.dialog_button_height)
            ).apply {
                marginStart = context.resources.getDimensionPixelSize(R.dimen.dimen_5dp)
                marginEnd = context.resources.getDimensionPixelSize(R.dimen.dimen_5dp)
                topMargin = 0
                bottomMargin = context.resources.getDimensionPixelSize(R.dimen.dimen_10dp)
            }
        }
    }

    /**
     * A button with no background: its colour comes from a state list, and its margins and height
     * match createButton so mixed buttons line up.
     */
    private fun createTextButton(title: String): TextView {
        return TextView(context).apply {
            text = title
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            setTextColor(ContextCompat.getColorStateList(context, R.color.selector_default_green_button))
            isAllCaps = false
            typeface = ResourcesCompat.getFont(context, R.font.poppins_semibold)
            minWidth = context.resources.getDimensionPixelSize(R.dimen.dialog_min_button_width)
            includeFontPadding = false
            gravity = Gravity.CENTER
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                context.resources.getDimensionPixelSize(R.dimen.dialog_button_height)
            ).apply {
                marginStart = context.resources.getDimensionPixelSize(R.dimen.dimen_5dp)
                marginEnd = context.resources.getDimensionPixelSize(R.dimen.dimen_5dp)
                topMargin = 0
                bottomMargin = context.resources.getDimensionPixelSize(R.dimen.dimen_10dp)
            }
        }
    }


    /**
     * A type with no icon, such as NONE, removes the image view from the layout, so it takes no
     * space.
     */
    private fun setupStyle() {
        type.icon?.let {
            mBinding.infoStyleImageIv.setImageDrawable(ContextCompat.getDrawable(context, it))
        } ?: run {
            mBinding.infoStyleImageIv.visibility = View.GONE
        }
    }

    /**
     * Each title is followed by a divider, so several titles produce several dividers.
     */
    fun addTitle(title: String): InfoDialog {
        with(mBinding.infoTextContainerLl) {
            addView(createTitle(title))
            addView(createDivider())
            visibility = View.VISIBLE
        }
        return this
    }

    fun addSubTitle(title: String): InfoDialog {
        with(mBinding.infoTextContainerLl) {
            addView(createSubTitle(title))
            visibility = View.VISIBLE
        }
        return this
    }

    /**
     * Several descriptions stack in call order, each below the previous one.
     */
    fun addDescription(text: String): InfoDialog {
        with(mBinding.infoTextContainerLl) {
            addView(createDescriptionTextView(text))
            visibility = View.VISIBLE
        }
        return this
    }

    fun addDescription(spanned: Spanned): InfoDialog {
        with(mBinding.infoTextContainerLl) {
            addView(createDescriptionTextView(spanned))
            visibility = View.VISIBLE
        }
        return this
    }

    /**
     * The listener runs before dismiss, so it still sees the dialog as showing; a null listener
     * just closes the dialog.
     */
    fun addButton(text: String, listener: (() -> Unit)? = null): InfoDialog {
        with(mBinding.infoButtonContainerLl) {
            val button = createButton(text, R.drawable.selector_default_button)
            button.setOnClickListener {
                listener?.invoke()
                dismiss()
            }
            addView(button)
            visibility = View.VISIBLE
        }
        return this
    }

    /**
     * Behaves like addButton, but uses the warning background.
     */
    fun addWarningButton(text: String, listener: (() -> Unit)? = null): InfoDialog {
        with(mBinding.infoButtonContainerLl) {
            val button = createButton(text, R.drawable.selector_warning_button)
            button.setOnClickListener {
                listener?.invoke()
                dismiss()
            }
            addView(button)
            visibility = View.VISIBLE
        }
        return this
    }

    /**
     * Closes the dialog after the optional listener runs, like addButton, but it is styled as
     * text.
     */
    fun addTextButton(title: String, clickListener: (() -> Unit)? = null): InfoDialog {
        with(mBinding.infoButtonContainerLl) {
            val button = createTextButton(title)
            button.setOnSingleClickListener {
                clickListener?.invoke()
                dismiss()
            }
            addView(button)
            visibility = View.VISIBLE
        }
        return this
    }

    // Unlike addTextButton, clicking this button leaves the dialog open.
    fun addTextLuaButton(title: String, clickListener: (() -> Unit)? = null): InfoDialog {
        with(mBinding.infoButtonContainerLl) {
            val button = createTextButton(title)
            button.setOnSingleClickListener {
                clickListener?.invoke()
            }
            addView(button)
            visibility = View.VISIBLE
        }
        return this
    }

    /**
     * Places any caller view in the button container and replaces its layout params. The margins
     * are left 15dp, top 0 and right 5dp. bottomMargin is in pixels and defaults to 10dp, so
     * passing 0 puts the view flush with the next one.
     */
    fun addCustom(view: View, bottomMargin: Int? = null): InfoDialog {

        with(mBinding.infoButtonContainerLl) {
            val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )

            lp.setMargins(
                    context.resources.getDimensionPixelSize(R.dimen.dimen_15dp),
                    0,
                    context.resources.getDimensionPixelSize(R.dimen.dimen_5dp),
                    bottomMargin?: context.resources.getDimensionPixelSize(R.dimen.dimen_10dp))
            view.layoutParams = lp

            addView(view)
            visibility = View.VISIBLE
        }
        return this
    }
}
