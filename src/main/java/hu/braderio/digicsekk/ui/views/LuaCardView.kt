/*
 * Draws a card that shows a CODE_128 barcode bitmap with its text for one content string, or a
 * "not available" shutter when the content is null. The layout is inflated in init before the
 * attributes are read, so a content value given in XML already finds the child views. setContent
 * stores the content, updates the text and draws at once, and onLayout redraws from the stored
 * content on every layout pass. onMeasure sizes the card from its minimum size plus padding,
 * within the parent's constraints.
 */
package hu.braderio.digicsekk.ui.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import hu.braderio.digicsekk.R
import com.google.zxing.MultiFormatWriter

class LuaCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        val cardSizeRatio = 1.6
    }

    private var barcodeImageView: ImageView? = null
    private var barcodeTextView: TextView? = null
    private var notAvailableTextView: TextView? = null
    private var notAvailableView: View? = null
    private var barcodeContent: String? = null
    private var cardContainer: CardView? = null
    private var previewOrientation: PreviewOrientation = PreviewOrientation.VERTICAL

    /**
     * setupView must run before initAttrs, because setContent writes into views that setupView
     * looks up; otherwise the null-safe calls would quietly do nothing.
     */
    init {
        setupView()

        attrs?.let {
            initAttrs(it)
        }
    }

    private fun initAttrs(attrs: AttributeSet) {
        val attributesArray = context.obtainStyledAttributes(attrs, R.styleable.LuaCardView, 0, 0)

        attributesArray.run {
            try {

                // Reads the first styleable attribute by index; if it is absent, no content is set
                // and the inflated layout stays as it is.
                val fullText = getString(0)

                fullText?.let {
                    setContent(fullText)
                }

            } finally {
                // Recycling in finally returns the TypedArray even when setContent throws.
                recycle()
            }
        }
    }

    /**
     * EXACTLY returns the spec size, AT_MOST takes the smaller value (desired 120 with spec 100
     * gives 100), and UNSPECIFIED returns the desired size.
     */
    private fun measureDimension(desiredSize: Int, measureSpec: Int): Int {
        var result: Int
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        result = if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            specSize
        } else if (specMode == MeasureSpec.AT_MOST) {
            // Check against our minimum height
            Math.min(desiredSize, specSize)
        } else {
            desiredSize
        }


        if (specMode == MeasureSpec.AT_MOST && desiredSize > specSize) {
            result = specSize

        }

        return result
    }

    private fun setupView() {
        clipChildren = false
        clipToPadding = false

        LayoutInflater.from(context).inflate(R.layout.view_lua_card, this, true)
        barcodeImageView = findViewById(R.id.card_barcodeIv)
        barcodeTextView = findViewById(R.id.card_barcode_textTv)
        notAvailableTextView = findViewById(R.id.card_not_available_textTv)
        notAvailableView = findViewById(R.id.card_not_available_shutter)
        cardContainer = findViewById(R.id.card_container)

        // This runs from init before any content is assigned, so barcodeContent is still null and
        // the text starts empty.
        barcodeTextView?.text = barcodeContent
    }

    private fun drawBarcode(content: String) {

        // Only non-empty content hides the shutter; an empty string leaves its visibility as it
        // was.
        if (content.isNotEmpty()) {
            notAvailableView?.visibility = View.GONE
            notAvailableTextView?.visibility = View.GONE
        }

        val writer = MultiFormatWriter()
        // The bitmap size comes from dimension resources, not from the view's measured size.
        val width = resources.getDimensionPixelSize(R.dimen.barcode_width_small)
        val height = resources.getDimensionPixelSize(R.dimen.barcode_height_small)
        try {
            // Content that CODE_128 cannot encode throws one of the two caught exceptions, which
            // leaves the previous bitmap in place.
            val bitMatrix = writer.encode(content, BarcodeFormat.CODE_128, width, height, null)
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)

            // One setPixel call per pixel: a set matrix cell becomes black and every other cell
            // becomes white.
            for (x in 0 until width) {
                for (y in 0 until height) {
                    val positionX = x

                    val positionY = y

                    bmp.setPixel(positionX, positionY, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                }
            }

            barcodeImageView?.setImageBitmap(bmp)

        } catch (e: WriterException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * The barcode is encoded again on every layout pass, from whatever content was stored last.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        barcodeContent?.let {
            drawBarcode(it)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // super measures the children first, then this view's own size is replaced with the
        // minimum plus padding.
        setMeasuredDimension(measureDimension(suggestedMinimumWidth + paddingLeft + paddingRight,
            widthMeasureSpec), measureDimension(suggestedMinimumHeight + paddingTop + paddingBottom,
            heightMeasureSpec))
    }

    /**
     * Null content clears the image and shows the shutter and its text; non-null content is drawn
     * immediately.
     */
    fun setContent(content: String?) {
        barcodeContent = content
        barcodeTextView?.text = content

        barcodeContent?.let {
            drawBarcode(content = it)
        } ?: run {
            barcodeImageView?.setImageBitmap(null)

            notAvailableView?.visibility = View.VISIBLE
            notAvailableTextView?.visibility = View.VISIBLE
        }
    }
}
