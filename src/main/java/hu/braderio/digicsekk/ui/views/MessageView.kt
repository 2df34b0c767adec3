/*
 * Builds, in code, a framed message row with a type-specific icon and colored text, taking the
 * background, icon and color from MessageViewType. The message and type come from XML attributes,
 * from the secondary constructors or from setMessage, and each path ends in setupView, which
 * rebuilds the children. While the message is null, nothing is built.
 */
package hu.braderio.digicsekk.ui.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import hu.braderio.digicsekk.R

class MessageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Every assignment of message also assigns type, and setupView returns early without a
     * message, so type is never read uninitialized.
     */
    private lateinit var type: MessageViewType
    private var message: String? = null

    init {
        if (attrs != null) {
            val attributesArray = context.theme.obtainStyledAttributes(attrs, R.styleable.MessageView, 0, 0)

            attributesArray.run {
                try {

                    val message = getString(0)
                    // The stored integer is used as an ordinal, so 2 selects ERROR; INFO is the
                    // default.
                    val type = MessageViewType.values()[getInt(1, MessageViewType.INFO.ordinal)]

                    message?.let {
                        this@MessageView.message = it
                        this@MessageView.type = type
                    }

                } finally {
                    recycle()
                }
            }
        }
        setupView()
    }

    constructor(context: Context, message: String) : this(context = context, message = message, type = MessageViewType.INFO)
    /**
     * this(context) runs init with null attrs, so setupView returns early there; the row is built
     * only after both fields are set here.
     */
    constructor(context: Context, message: String, type: MessageViewType) : this(context) {
        this.message = message
        this.type = type
        setupView()
    }

    private fun setupView() {
        // Without a message, the existing children and background stay untouched.
        val message = message ?: return

        background = ContextCompat.getDrawable(context, type.frame)

        val container = LinearLayout(context)
        container.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also {
            val margin = context.resources.getDimensionPixelSize(R.dimen.dimen_10dp)
            it.setMargins(margin, margin, margin, margin)
        }

        container.orientation = LinearLayout.HORIZONTAL
        container.gravity = Gravity.TOP

        val icon = ImageView(context)
        icon.layoutParams = LinearLayout.LayoutParams(context.resources.getDimensionPixelSize(R.dimen.dimen_20dp), context.resources.getDimensionPixelSize(R.dimen.dimen_20dp))
        val drawable = ContextCompat.getDrawable(context, type.icon)
        icon.setImageDrawable(drawable)

        // Clearing first lets a repeated setMessage replace the previous row instead of stacking a
        // second one.
        removeAllViews()
        container.addView(icon)

        container.addView(createMessageTextView(message = message))
        addView(container)
    }

    private fun createMessageTextView(message: String): TextView {
        val messageTextView = TextView(context)

        messageTextView.text = message
        // The text size is fixed at 14sp for every type; only the color varies.
        messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        messageTextView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        messageTextView.typeface = ResourcesCompat.getFont(context, R.font.poppins_regular)
        messageTextView.setTextColor(ContextCompat.getColor(context, type.color))
        messageTextView.includeFontPadding = false

        messageTextView.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also {
            it.marginStart = context.resources.getDimensionPixelSize(R.dimen.dimen_10dp)
        }

        return messageTextView
    }

    /**
     * A null message is ignored, and the previous message and type stay on screen.
     */
    fun setMessage(message: String?, type: MessageViewType) {
        message?.let {
            this.message = it
            this.type = type
            setupView()
        }
    }
}
