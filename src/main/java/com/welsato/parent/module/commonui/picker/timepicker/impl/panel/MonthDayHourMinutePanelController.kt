/*
 * Builds a day wheel, an hour wheel and a minute wheel, turns their positions back into one
 * Calendar whenever any of them settles, and moves them to a given date. The day list is fixed in
 * init, before build() asks getPickerBuilderList() for the adapters. create() makes the wheels and
 * keeps them in nullable fields. Until it has run, getPickerViewList() is empty and setCurrentDate
 * and the style setters do nothing. The hour and minute adapters stay as fields, so wheel indexes
 * are mapped to values, and values to indexes, through the same adapters the wheels show.
 */
package com.welsato.parent.module.commonui.picker.timepicker.impl.panel

import android.content.Context
import com.welsato.parent.module.commonui.picker.timepicker.impl.adapter.CustomNumericWheelAdapter
import com.welsato.parent.module.commonui.picker.timepicker.impl.base.BaseWheelAdapter
import com.welsato.parent.module.commonui.picker.timepicker.impl.base.OnItemSelectedListener
import com.welsato.parent.module.commonui.picker.timepicker.impl.base.WheelView
import com.welsato.parent.module.commonui.picker.timepicker.impl.data.PickerBuilder
import com.welsato.parent.module.commonui.picker.timepicker.impl.helper.TimePickerHelper
import com.welsato.parent.module.commonui.picker.util.CalendarDate
import java.util.Calendar

/**
 * The panel of PickerModel.MONTHDAY_HOUR_MINUTE_24H: a day wheel ("M月d日") over the days from
 * begin to end (today and a year on when not given), an hour wheel 0 to 23 and a minute wheel
 * 0 to 59 in steps of the interval.
 */
class MonthDayHourMinutePanelController(
    context: Context,
    pickerPanelDependency: PickerPanelDependency,
    beginCalendar: CalendarDate?,
    endCalendar: CalendarDate?,
    private val minuteInterval: Int
) : BaseTimePickerController(context, pickerPanelDependency) {

    /**
     * One entry per day from begin to end, both ends included. Each entry keeps begin's time of
     * day and time zone, because setJulianDay changes only the date. The list is never empty.
     */
    private val days: List<CalendarDate>
    private var dayWheelView: WheelView? = null
    private var hourWheelView: WheelView? = null
    private var minuteWheelView: WheelView? = null
    private val hourAdapter = CustomNumericWheelAdapter(0, 23)
    private val minuteAdapter = CustomNumericWheelAdapter(0, 59, minuteInterval)

    init {
        val begin = beginCalendar ?: CalendarDate()
        // getCalendar() returns a copy, so adding a year here leaves begin as it is. With no end
        // given, a year with no 29 February in between gives 366 days.
        val end = endCalendar ?: CalendarDate(begin.calendar.apply { add(Calendar.YEAR, 1) })
        // maxOf turns an end before begin into a one-day list of begin alone, instead of an empty
        // range.
        days = (begin.julianDay..maxOf(begin.julianDay, end.julianDay)).map { julianDay ->
            CalendarDate(begin.calendar).apply { this.julianDay = julianDay }
        }
    }

    /**
     * This is declared after init, but its members read days only when the wheel calls them, so
     * the list is already filled.
     */
    private val dayAdapter = object : BaseWheelAdapter<String> {
        override fun getItemsCount() = days.size

        override fun getItem(index: Int) = days[index].let { "${it.month}月${it.monthDay}日" }

        // Items match by month and day only. In a range longer than a year the first match wins,
        // and text that matches no day gives 0, not -1.
        override fun indexOf(item: String) = days.indexOfFirst { "${it.month}月${it.monthDay}日" == item }.coerceAtLeast(0)
    }

    override fun create(context: Context, builderList: List<PickerBuilder>) {
        // The builders are taken by position as day, hour and minute. A missing builder gives an
        // empty wheel.
        dayWheelView = TimePickerHelper.createWheelView(context, builderList.getOrNull(0))
        hourWheelView = TimePickerHelper.createWheelView(context, builderList.getOrNull(1))
        minuteWheelView = TimePickerHelper.createWheelView(context, builderList.getOrNull(2))
        // The style is applied only after all three wheels exist, because the setters go through
        // getPickerViewList().
        setItemVisibleNum(pickerPanelDependency.panelStyleData.visibleItemNum)
        setItemDividerVisibility(pickerPanelDependency.panelStyleData.itemDividerVisibility)
        // One listener serves all three wheels and ignores the index. It rebuilds the whole date
        // from every wheel.
        val listener = object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                pickerPanelDependency.onSelected(currentCalendar())
            }
        }
        getPickerViewList().forEach { it.setOnItemSelectedListener(listener) }
    }

    private fun currentCalendar(): Calendar {
        // The chosen day's calendar is copied, then its hour and minute are replaced and seconds
        // set to 0. A missing wheel counts as index 0.
        val date = CalendarDate(days[dayWheelView?.currentItem ?: 0].calendar)
        date.hour = hourAdapter.getItem(hourWheelView?.currentItem ?: 0)
        date.minute = minuteAdapter.getItem(minuteWheelView?.currentItem ?: 0)
        return date.calendar.apply { set(Calendar.SECOND, 0) }
    }

    override fun getPickerViewList(): List<WheelView> = listOfNotNull(dayWheelView, hourWheelView, minuteWheelView)

    /**
     * The order here is the order create() reads the builders in: day, hour, minute.
     */
    override fun getPickerBuilderList(): List<PickerBuilder> =
        listOf(PickerBuilder(dayAdapter), PickerBuilder(hourAdapter, "时"), PickerBuilder(minuteAdapter, "分"))

    /** Moves the wheels to the date; a date outside the range shows its first or last day. */
    override fun setCurrentDate(selectedDate: Calendar) {
        val date = CalendarDate(selectedDate)
        val first = days.first().julianDay
        // For example, with the first day at Julian day 2460000, a date at 2460005 selects index
        // 5, and one at 2459997 gives -3, which is clamped to 0.
        dayWheelView?.currentItem = (date.julianDay - first).coerceIn(0, days.size - 1)
        hourWheelView?.currentItem = hourAdapter.indexOf(date.hour)
        minuteWheelView?.currentItem = minuteAdapter.indexOf(date.minute)
    }

    override fun setItemVisibleNum(visibleItemNum: Int) {
        // For example, 5 visible items become 7 rows on each wheel.
        getPickerViewList().forEach { it.setItemVisible(visibleItemNum + 2) }
    }

    override fun setItemDividerVisibility(isShow: Boolean) {
        val type = if (isShow) WheelView.DividerType.FILL else WheelView.DividerType.NONE
        getPickerViewList().forEach { it.setDividerType(type) }
    }
}
