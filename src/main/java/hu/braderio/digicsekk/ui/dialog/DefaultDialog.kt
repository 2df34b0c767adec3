/*
 * Builds a dialog at run time from chained calls. Each add call creates a styled view in code,
 * appends it to the text container or the button container, makes that container visible and
 * returns the dialog. Views appear in the order the calls are made. Sizes come from dimension
 * resources read once in init. The window width is fixed to dialog_width and its height wraps the
 * content. Buttons do not close the dialog themselves, so a click listener has to call dismiss
 * when that is wanted.
 */
package hu.braderio.digicsekk.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Build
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
import androidx.databinding.DataBindingUtil
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.DialogDefaultBinding
import hu.braderio.digicsekk.extensions.setOnSingleClickListener

class DefaultDialog(context: Context) : Dialog(context) {
    private val mBinding: DialogDefaultBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_default, null, false)

    /**
     * The three sizes are pixel values read once in init and shared by every view factory below.
     */
    private val contentMargin: Int
    private val buttonHeight: Int
    private val minButtonWidth: Int

    init {
        with(context.resources) {
            // getDimensionPixelSize rounds the dp value to a whole pixel count.
            contentMargin = getDimensionPixelSize(R.dimen.dialog_content_margin)
            buttonHeight = getDimensionPixelSize(R.dimen.dialog_button_height)
            minButtonWidth = getDimensionPixelSize(R.dimen.dialog_min_button_width)
        }

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(mBinding.getRoot())
        // Applied after setContentView so the fixed width holds. If there is no window, the call
        // is skipped.
        this.window?.setLayout(context.resources.getDimensionPixelSize(R.dimen.dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Each call appends another title, so calling it twice shows two titles.
     */
    fun addTitle(title: String): DefaultDialog {
        mBinding.dialogTextContainerLl.addView(createTitleTextView(title))
        mBinding.dialogTextContainerLl.visibility = View.VISIBLE

        return this
    }

    /**
     * This overload keeps any styling spans in the text.
     */
    fun addDescription(description: Spanned): DefaultDialog {
        mBinding.dialogTextContainerLl.addView(createDescriptionTextView(description))
        mBinding.dialogTextContainerLl.visibility = View.VISIBLE

        return this
    }

    fun addDescription(description: String): DefaultDialog {
        mBinding.dialogTextContainerLl.addView(createDescriptionTextView(description))
        mBinding.dialogTextContainerLl.visibility = View.VISIBLE

        return this
    }

    /**
     * With a null clickListener the button does nothing when tapped. The background defaults to
     * red_button_shape here, although createButton's own default is transparent.
     */
    fun addButton(title: String,
                  clickListener: (() -> Unit)? = null,
                  backgroundDrawable: Int = R.drawable.red_button_shape): DefaultDialog {
        val button = createButton(title, backgroundDrawable)
        button.setOnSingleClickListener { clickListener?.invoke() }
        mBinding.dialogButtonContainerLl.addView(button)
        mBinding.dialogButtonContainerLl.visibility = View.VISIBLE

        return this
    }

    /**
     * Adds a borderless, text-only action to the same row as addButton.
     */
    fun addTextButton(title: String,
                      clickListener: (() -> Unit)? = null): DefaultDialog {
        val textButton = createTextButton(title)
        textButton.setOnSingleClickListener { clickListener?.invoke() }
        mBinding.dialogButtonContainerLl.addView(textButton)
        mBinding.dialogButtonContainerLl.visibility = View.VISIBLE

        return this
    }

    private fun createButton(text: String,
                             background: Int = android.R.color.transparent): Button {
        val button = Button(context)
        button.text = text
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        // A color state list, so the text color can change with the button's pressed or enabled
        // state.
        button.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_dark_accent_color))
        button.isAllCaps = false

        // Resources.getFont exists only from API 26; older devices fall back to a bold style of
        // the current typeface.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            button.typeface = context.resources.getFont(R.font.roboto_bold)
        } else {
            button.setTypeface(button.typeface, Typeface.BOLD)
        }

        // The background resource id goes straight to getDrawable, so it must name a drawable or
        // color resource.
        button.background = context.getDrawable(background)

        // The height is fixed to buttonHeight and the width wraps the label. Zero margins let
        // adjacent buttons touch.
        val buttonParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, buttonHeight)
        buttonParams.setMargins(0, 0, 0, 0)
        button.layoutParams = buttonParams

        return button
    }

    private fun createTextButton(text: String): TextView {
        val button = TextView(context)
        button.text = text
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        button.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_dark_accent_color))
        // Unlike createButton, text buttons show their label in capitals.
        button.isAllCaps = true

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            button.typeface = context.resources.getFont(R.font.roboto_bold)
        } else {
            button.setTypeface(button.typeface, Typeface.BOLD)
        }

        // A minimum width gives short labels such as "OK" a wider tap target.
        button.minWidth = minButtonWidth
        button.gravity = Gravity.CENTER
        // Set after the earlier color, so selector_accent_color is the one shown.
        button.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_accent_color))

        val buttonParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, buttonHeight)
        // The right margin spaces consecutive text buttons apart; the last one keeps it too, so it
        // sits contentMargin from the row's end.
        buttonParams.setMargins(0, 0, contentMargin, 0)
        button.layoutParams = buttonParams

        return button
    }

    private fun createTitleTextView(title: String): TextView {
        val titleTextView = TextView(context)
        titleTextView.text = title
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        titleTextView.setTextColor(ContextCompat.getColor(context, R.color.black))

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            titleTextView.typeface = context.resources.getFont(R.font.roboto_medium)
        } else {
            titleTextView.setTypeface(titleTextView.typeface, Typeface.BOLD)
        }

        titleTextView.gravity = Gravity.START

        val tvParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // The bottom margin separates the title from a following description.
        tvParams.setMargins(contentMargin, 0, contentMargin, contentMargin)
        titleTextView.layoutParams = tvParams

        return titleTextView
    }

    private fun createDescriptionTextView(description: String): TextView {
        val titleTextView = TextView(context)
        titleTextView.text = description
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        titleTextView.setTextColor(ContextCompat.getColor(context, R.color.gray_7F7F7F))
        titleTextView.gravity = Gravity.START

        // Before API 26 descriptions keep the default typeface; there is no bold fallback as there
        // is for titles.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            titleTextView.typeface = context.resources.getFont(R.font.roboto_regular)
        }

        val tvParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        tvParams.setMargins(contentMargin, 0, contentMargin, 0)
        titleTextView.layoutParams = tvParams

        return titleTextView
    }

    /**
     * Same as the String overload except that the text is a Spanned.
     */
    private fun createDescriptionTextView(description: Spanned): TextView {
        val titleTextView = TextView(context)
        titleTextView.text = description
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        titleTextView.setTextColor(ContextCompat.getColor(context, R.color.gray_7F7F7F))
        titleTextView.gravity = Gravity.START

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            titleTextView.typeface = context.resources.getFont(R.font.roboto_regular)
        }

        val tvParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        tvParams.setMargins(contentMargin, 0, contentMargin, 0)
        titleTextView.layoutParams = tvParams

        return titleTextView
    }
}
