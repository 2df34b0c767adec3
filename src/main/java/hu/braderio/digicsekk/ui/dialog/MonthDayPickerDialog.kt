/*
 * Lets the user pick a month and a day with no year, using two number pickers, and reports the
 * choice when OK is pressed. Months run from 0 to 11 and show short names in the app locale. Days
 * run from 1 to the month's length, and the day range changes whenever the month changes. Missing
 * defaults fall back to today's date. The listener must be set through setOnMonthDayPickerListener
 * before OK is pressed; without it, OK only dismisses.
 */
package hu.braderio.digicsekk.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.DialogMonthDayPickerBinding
import hu.braderio.digicsekk.models.getLocale
import hu.braderio.digicsekk.utils.LocaleHelper
import java.text.DateFormatSymbols
import java.util.Calendar

class MonthDayPickerDialog(context: Context, private val defaultMonth: Int?, private val defaultDay: Int?) : Dialog(context) {

    private val mBinding : DialogMonthDayPickerBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_month_day_picker,
            null,
            false)

    private var listener: OnMonthDayPickerListener?  = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(mBinding.root)
        window?.setLayout(context.resources.getDimensionPixelSize(R.dimen.dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        setupView()
    }

    // Month is zero-based; February always allows 29 days since no year is chosen.
    private fun getDaysInMonth(month: Int): Int {
        return when (month) {
            3, 5, 8, 10 -> 30
            1 -> 29
            else -> 31
        }
    }

    private fun setupView() {
        val months = DateFormatSymbols(LocaleHelper.locale.getLocale()).shortMonths

        mBinding.pickerMonthNp.minValue = 0
        mBinding.pickerMonthNp.maxValue = 11
        // Calendar.MONTH is also zero-based, so the current month fits the picker's 0 to 11 range
        // directly.
        mBinding.pickerMonthNp.value = defaultMonth ?: Calendar.getInstance().get(Calendar.MONTH)
        mBinding.pickerMonthNp.displayedValues = months
        // Lowering maxValue makes NumberPicker clamp the current day; for example, day 31 becomes
        // 30 when April (3) is chosen.
        mBinding.pickerMonthNp.setOnValueChangedListener { picker, oldVal, newVal ->
            mBinding.pickerDayNp.maxValue = getDaysInMonth(picker.value)
        }

        mBinding.pickerDayNp.minValue = 1
        mBinding.pickerDayNp.maxValue = getDaysInMonth(mBinding.pickerMonthNp.value)
        // Clamped so that a default such as 31 with month 10 (November) becomes 30.
        mBinding.pickerDayNp.value = (defaultDay ?: Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
            .coerceAtMost(mBinding.pickerDayNp.maxValue)

        mBinding.pickerOkButtonBt.setOnClickListener {
            // Sends the month zero-based and the day one-based, exactly as the pickers hold them.
            listener?.onSelected(mBinding.pickerMonthNp.value, mBinding.pickerDayNp.value)
            dismiss()
        }
        mBinding.pickerCancelTv.setOnClickListener { dismiss() }
    }

    fun setOnMonthDayPickerListener(listener: OnMonthDayPickerListener): MonthDayPickerDialog {
        this.listener = listener
        return this
    }
}
