package com.welsato.parent.module.commonui.picker.timepicker.impl.single

import android.content.Context
import com.welsato.parent.module.commonui.picker.timepicker.impl.adapter.CustomNumericWheelAdapter
import com.welsato.parent.module.commonui.picker.timepicker.impl.data.PickerBuilder
import com.welsato.parent.module.commonui.picker.util.CalendarDate

object MonthPicker {
    /**
     * The months of the given year that lie between begin and end: from begin's month in begin's
     * year, to end's month in end's year, else 1 to 12; null for a year outside the range.
     */
    @JvmStatic
    fun getLimitMonthAdapter(
        context: Context,
        begin: CalendarDate,
        end: CalendarDate,
        year: Int
    ): CustomNumericWheelAdapter? {
        if (year < begin.year || year > end.year) return null
        val min = if (year == begin.year) begin.month else 1
        val max = if (year == end.year) end.month else 12
        return CustomNumericWheelAdapter(min, max)
    }

    @JvmStatic
    fun getLimitMonthBuilder(
        context: Context,
        begin: CalendarDate,
        end: CalendarDate,
        year: Int,
        showLabel: Boolean
    ): PickerBuilder? {
        val adapter = getLimitMonthAdapter(context, begin, end, year) ?: return null
        return PickerBuilder(adapter, if (showLabel) "月" else "")
    }
}
