package com.welsato.parent.module.commonui.picker

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Date wheel of the common UI kit: picks a day between a minimum and a maximum date and reports
 * each change as year, month (1-12) and day.
 */
class DatePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val picker = android.widget.DatePicker(context)
    private var listener: OnDateSelectedListener? = null

    init {
        addView(picker, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        picker.setOnDateChangedListener { _, year, monthOfYear, dayOfMonth ->
            listener?.onDateSelected(year, monthOfYear + 1, dayOfMonth)
        }
    }

    fun setMaxDate(maxDate: Long) {
        picker.maxDate = maxDate
    }

    fun setMinDate(minDate: Long) {
        picker.minDate = minDate
    }

    fun setOnDateSelectedListener(listener: OnDateSelectedListener?) {
        this.listener = listener
    }

    /**
     * Shows the given day (month 1-12); smoothScroll has no effect on the plain date view.
     */
    fun setDate(year: Int, month: Int, day: Int, smoothScroll: Boolean) {
        picker.updateDate(year, month - 1, day)
    }

    interface OnDateSelectedListener {
        fun onDateSelected(year: Int, month: Int, day: Int)
    }
}
