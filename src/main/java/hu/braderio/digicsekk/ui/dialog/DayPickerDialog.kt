/*
 * Lets the user pick a number from 1 to 20 in a carousel and passes it to the success listener
 * when the button is pressed.
 */
package hu.braderio.digicsekk.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import androidx.databinding.DataBindingUtil
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.DialogDayPickerBinding
import `in`.goodiebag.carouselpicker.CarouselPicker

class DayPickerDialog(context: Context,
                      defaultDay: Int = 1
) : Dialog(context) {

    private var successListener: ((Int) -> Unit)? = null
    private val mBinding = DataBindingUtil.inflate<DialogDayPickerBinding>(LayoutInflater.from(context), R.layout.dialog_day_picker, null, false)

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(mBinding.root)

        val list = mutableListOf<CarouselPicker.TextItem>()
        (1..20).forEach { list.add(CarouselPicker.TextItem(it.toString(), 20)) }

        val adapter = CarouselPicker.CarouselViewAdapter(context, list, 0)
        mBinding.pickerDaysSelector.setAdapter(adapter)
        // Carousel positions start at 0, so the day is shifted down by one: defaultDay 1 selects
        // the first item and 5 selects the fifth.
        mBinding.pickerDaysSelector.setCurrentItem(defaultDay - 1)
        mBinding.pickerButtonBt.setOnClickListener {
            // Shifts back up, so position 4 yields day 5. With no listener set, the button only
            // closes the dialog.
            successListener?.invoke(mBinding.pickerDaysSelector.getCurrentItem() + 1)
            dismiss()
        }
    }

    /**
     * Returns this so the call can be chained before show().
     */
    fun setSuccessListener(listener: ((Int) -> Unit)): DayPickerDialog {
        successListener = listener
        return this
    }
}
