// Stand-in for the CarouselPicker view library (in.goodiebag.carouselpicker), which no package
// registry serves: a ViewPager that pages through text items, with only the members this app calls.
package `in`.goodiebag.carouselpicker

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class CarouselPicker(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    interface PickerItem {
        val text: String
    }

    class TextItem(override val text: String, val textSize: Int) : PickerItem

    /** One centred text view a page; resId is not used by the stand-in. */
    class CarouselViewAdapter(
        private val context: Context,
        private val items: List<PickerItem>,
        private val resId: Int
    ) : PagerAdapter() {
        override fun getCount() = items.size

        override fun isViewFromObject(view: View, obj: Any) = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            TextView(context).apply {
                val item = items[position]
                text = item.text
                gravity = Gravity.CENTER
                if (item is TextItem) setTextSize(TypedValue.COMPLEX_UNIT_SP, item.textSize.toFloat())
                container.addView(this)
            }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }
}
