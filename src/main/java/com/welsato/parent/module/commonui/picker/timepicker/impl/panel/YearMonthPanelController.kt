/*
 * Drives a two-wheel year/month picker whose choices stay between a begin date and an end date.
 * The factory checks the range. The init block clamps the dependency's selected date into that
 * range. create then builds the wheels from a builder list and wires their size, dividers and
 * selection listeners. The year wheel's index is an offset from beginCalendar.year, and the month
 * wheel's index is an offset from currentMonthBegin. Each selection copies the wheels into
 * chooseCalendar and reports it to the dependency, and a year change first rebuilds the month
 * range through resetMonth.
 */
package com.welsato.parent.module.commonui.picker.timepicker.impl.panel

import android.content.Context
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.commonui.picker.timepicker.impl.adapter.CustomNumericWheelAdapter
import com.welsato.parent.module.commonui.picker.timepicker.impl.base.OnItemSelectedListener
import com.welsato.parent.module.commonui.picker.timepicker.impl.base.WheelView
import com.welsato.parent.module.commonui.picker.timepicker.impl.data.PickerBuilder
import com.welsato.parent.module.commonui.picker.timepicker.impl.helper.TimePickerHelper
import com.welsato.parent.module.commonui.picker.timepicker.impl.single.MonthPicker
import com.welsato.parent.module.commonui.picker.timepicker.impl.single.YearPicker
import com.welsato.parent.module.commonui.picker.util.CalendarDate
import java.util.ArrayList
import java.util.Calendar

/**
 * @desc: 通用选择器
 */
class YearMonthPanelController private constructor(
    context: Context,
    pickerPanelDependency: BaseTimePickerController.PickerPanelDependency,
    beginCalendar: CalendarDate,
    endCalendar: CalendarDate
) : BaseTimePickerController(context, pickerPanelDependency) {
    /**
     * Null until create reaches builder index 0; currentItem counts years after
     * beginCalendar.year.
     */
    @JvmField
    var yearWheelView: WheelView? = null
    /**
     * Null until create reaches builder index 1; currentItem plus currentMonthBegin gives the
     * month number.
     */
    private var monthWheelView: WheelView? = null

    /**
     * Lower bound of the range: its year is the year wheel's index 0, and its Julian day is the
     * minimum that adjustSelectCalendarDate allows.
     */
    @JvmField
    var beginCalendar: CalendarDate

    /**
     * Upper bound; its Julian day is the maximum that adjustSelectCalendarDate allows.
     */
    private var endCalendar: CalendarDate

    @JvmField
    var chooseCalendar: CalendarDate

    /**
     * Month number shown at month-wheel index 0, taken from the month adapter's minValue; for
     * example, if the adapter for the chosen year starts at 3, index 0 means March.
     */
    private var currentMonthBegin = 0

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Builds the controller; if the end's Julian day is earlier than the begin's, both bounds
         * fall back to the defaults rather than being swapped, while equal days are kept.
         */
        fun createYearMonthPanelController(
            context: Context,
            pickerPanelDependency: BaseTimePickerController.PickerPanelDependency,
            beginCalendar: CalendarDate = getDefaultBeginCalendar(),
            endCalendar: CalendarDate = getDefaultEndCalendar()
        ): YearMonthPanelController {
            // When the patch proxy reports the call as supported, its result is returned and the
            // body below is skipped; every method here starts with the same guard.
            val result = PatchProxy.proxy(
                arrayOf(context, pickerPanelDependency, beginCalendar, endCalendar),
                this,
                changeQuickRedirect,
                false,
                13871
            )
            if (result.isSupported) {
                return result.result as YearMonthPanelController
            }

            var finalBeginCalendar = beginCalendar
            var finalEndCalendar = endCalendar

            // 逻辑校验：如果开始日期晚于结束日期，重置为默认范围
            if (finalEndCalendar.julianDay < finalBeginCalendar.julianDay) {
                finalBeginCalendar = getDefaultBeginCalendar()
                finalEndCalendar = getDefaultEndCalendar()
            }

            return YearMonthPanelController(
                context,
                pickerPanelDependency,
                finalBeginCalendar,
                finalEndCalendar
            )
        }

        private fun getDefaultBeginCalendar(): CalendarDate {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                13869
            )
            if (result.isSupported) {
                return result.result as CalendarDate
            }
            return CalendarDate(1990, 1, 1, 0, 0, 0)
        }

        private fun getDefaultEndCalendar(): CalendarDate {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                13870
            )
            if (result.isSupported) {
                return result.result as CalendarDate
            }
            return CalendarDate(2100, 12, 31, 0, 0, 0)
        }
    }

    /**
     * Both bounds are assigned before the clamp, so the selected date is inside the range before
     * any wheel exists or getPickerBuilderList reads its year.
     */
    init {
        this.beginCalendar = beginCalendar
        this.endCalendar = endCalendar
        this.chooseCalendar = CalendarDate(pickerPanelDependency.selectedDate)
        // Default month offset until create can read the real adapter minimum.
        currentMonthBegin = 1
        adjustSelectCalendarDate(chooseCalendar)
    }

    override fun create(context: Context, builderList: List<PickerBuilder?>) {
        val patchProxy = PatchProxy.proxy(
            arrayOf(context, builderList),
            this,
            changeQuickRedirect,
            false,
            13886
        )
        if (patchProxy.isSupported) {
            return
        }

        // Only indexes 0 and 1 are used: extra builders are ignored, and a missing one leaves its
        // wheel null so the later null-safe calls skip it.
        for ((i, builder) in builderList.withIndex()) {
            when (i) {
                0 -> yearWheelView = TimePickerHelper.createWheelView(context, builder)
                1 -> {
                    monthWheelView = TimePickerHelper.createWheelView(context, builder)
                    // Runs as soon as the month wheel exists so later index math uses its
                    // adapter's minimum; if the adapter is not a CustomNumericWheelAdapter, the
                    // offset stays 1.
                    updateCurrentMonthBegin()
                }
            }
        }
        // Called after the loop so styling and listeners reach both wheels.
        initView()
    }

    /**
     * 初始化面板View
     */
    private fun initView() {
        val patchProxy = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            13874
        )
        if (patchProxy.isSupported) {
            return
        }

        yearWheelView?.setLabel("")

        // 布局参数的初始化
        setItemVisibleNum(pickerPanelDependency.panelStyleData.visibleItemNum)
        setItemDividerVisibility(pickerPanelDependency.panelStyleData.itemDividerVisibility)
        // Listeners are attached last, after sizing and dividers are applied.
        initItemSelectedListener()
    }

    /**
     * 获取当前picker中的[WheelView]
     */
    override fun getPickerViewList(): List<WheelView> {
        val patchProxy = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            13887
        )
        if (patchProxy.isSupported) {
            return patchProxy.result as List<WheelView>
        }

        // Year first, then month; null wheels are left out, so the list can hold fewer than two
        // entries.
        val viewList = ArrayList<WheelView>()
        yearWheelView?.let { viewList.add(it) }
        monthWheelView?.let { viewList.add(it) }
        return viewList
    }

    /**
     * 初始化选中回调事件
     */
    private fun initItemSelectedListener() {
        val patchProxy = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            13877
        )
        if (patchProxy.isSupported) {
            return
        }

        // Attached to the year wheel. It rebuilds the month range before refreshCurrentTime, so
        // the month read back is already clamped to the new year.
        val dayOnItemSelectedListener: OnItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                val patchProxy = PatchProxy.proxy(
                    arrayOf<Any>(index),
                    this,
                    changeQuickRedirect,
                    false,
                    13873
                )
                if (patchProxy.isSupported) {
                    return
                }

                // Example: begin year 1990 and item 5 give 1995; a null wheel counts as item 0.
                val selectYear = beginCalendar.year + (yearWheelView?.currentItem ?: 0)
                resetMonth(selectYear)
                refreshCurrentTime()
                pickerPanelDependency.onSelected(chooseCalendar.calendar)
            }
        }
        // Attached to the month wheel; the month adapter is already limited for the current year,
        // so no rebuild is needed.
        val onItemSelectedListener: OnItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                val patchProxy = PatchProxy.proxy(
                    arrayOf<Any>(index),
                    this,
                    changeQuickRedirect,
                    false,
                    13872
                )
                if (patchProxy.isSupported) {
                    return
                }

                refreshCurrentTime()
                pickerPanelDependency.onSelected(chooseCalendar.calendar)
            }
        }
        yearWheelView?.setOnItemSelectedListener(dayOnItemSelectedListener)
        monthWheelView?.setOnItemSelectedListener(onItemSelectedListener)
    }

    /**
     * 刷新当前选择的年月
     */
    private fun refreshCurrentTime() {
        val patchProxy = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            13885
        )
        if (patchProxy.isSupported) {
            return
        }

        // 当前滚动到的年月
        yearWheelView?.let {
            // Example: begin year 1990 and item 3 set the year to 1993.
            val year = beginCalendar.year + it.currentItem
            chooseCalendar.year = year
        }
        monthWheelView?.let {
            // Example: currentMonthBegin 3 and item 2 set the month to 5.
            val month = currentMonthBegin + it.currentItem
            chooseCalendar.month = month
        }
    }

    override fun setCurrentDate(selectedDate: Calendar) {
        val patchProxy = PatchProxy.proxy(
            arrayOf(selectedDate),
            this,
            changeQuickRedirect,
            false,
            13881
        )
        if (patchProxy.isSupported) {
            return
        }

        // The new date is clamped before its year and month are read, so the wheel indexes
        // computed below are never negative or past the range.
        chooseCalendar = CalendarDate(selectedDate)
        adjustSelectCalendarDate(chooseCalendar)
        val year: Int = chooseCalendar.year
        val month: Int = chooseCalendar.month
        yearWheelView?.currentItem = year - beginCalendar.year
        // Must run between the two assignments: resetMonth can change currentMonthBegin, and the
        // month index below depends on the new value.
        resetMonth(year) // 重新设置月份范围
        monthWheelView?.currentItem = month - currentMonthBegin
    }

    /**
     * 修正选中日期
     */
    private fun adjustSelectCalendarDate(currentDate: CalendarDate) {
        val patchProxy = PatchProxy.proxy(
            arrayOf(currentDate),
            this,
            changeQuickRedirect,
            false,
            13879
        )
        if (patchProxy.isSupported) {
            return
        }

        // Compares whole days, with inclusive bounds: an earlier date becomes the begin date, a
        // later one becomes the end date, and an in-range date is left alone; the argument is
        // changed in place.
        val currentJulianDay: Int = currentDate.julianDay
        val minDateJulianDay: Int = beginCalendar.julianDay
        val maxDateJulianDay: Int = endCalendar.julianDay
        if (currentJulianDay < minDateJulianDay) {
            currentDate.julianDay = minDateJulianDay
        } else if (currentJulianDay > maxDateJulianDay) {
            currentDate.julianDay = maxDateJulianDay
        }
    }

    override fun getPickerBuilderList(): List<PickerBuilder?> {
        val patchProxy = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            13882
        )
        if (patchProxy.isSupported) {
            return patchProxy.result as List<PickerBuilder?>
        }

        // Year builder first, then month, matching the indexes create expects; a null builder is
        // skipped, which would move the month builder to index 0.
        val builderList: MutableList<PickerBuilder?> = ArrayList()
        var builder: PickerBuilder? = YearPicker.getPickerBuilder(
            beginCalendar.year, endCalendar.year, true
        )
        builder?.let { builderList.add(it) }
        // Month choices are limited for chooseCalendar.year, which is already clamped at this
        // point.
        builder = MonthPicker.getLimitMonthBuilder(
            context, beginCalendar, endCalendar, chooseCalendar.year, true
        )
        builder?.let { builderList.add(it) }
        return builderList
    }

    /**
     * 设置指定年份下的月份
     *
     * @param selectYear 选中的年份
     */
    private fun resetMonth(selectYear: Int) {
        val patchProxy = PatchProxy.proxy(
            arrayOf(selectYear),
            this,
            changeQuickRedirect,
            false,
            13883
        )
        if (patchProxy.isSupported) {
            return
        }

        // 设置月份
        val monthWheelView = monthWheelView ?: return
        // Saves the displayed month number before the adapter is swapped, since the same index may
        // mean a different month afterwards.
        var currentItemValue = currentMonthBegin + monthWheelView.currentItem
        val limitMonthAdapter = MonthPicker.getLimitMonthAdapter(
            context, beginCalendar, endCalendar, selectYear
        ) ?: return
        currentMonthBegin = limitMonthAdapter.minValue
        monthWheelView.adapter = limitMonthAdapter
        // Keeps the saved month inside the new adapter's range. Example: saved 11 with months 1 to
        // 6 gives 6 (index 5); saved 2 with months 4 to 12 gives 4 (index 0).
        currentItemValue =
            if (currentItemValue > limitMonthAdapter.itemsCount - 1 + currentMonthBegin) {
                limitMonthAdapter.itemsCount - 1 + currentMonthBegin
            } else if (currentItemValue < currentMonthBegin) {
                currentMonthBegin
            } else {
                currentItemValue
            }
        monthWheelView.currentItem = currentItemValue - currentMonthBegin
    }

    /**
     * 更新月份范围的起始值
     */
    private fun updateCurrentMonthBegin() {
        val patchProxy = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            13875
        )
        if (patchProxy.isSupported) {
            return
        }

        // Reads the adapter the builder installed when the wheel was created.
        val baseWheelAdapter = monthWheelView?.adapter
        if (baseWheelAdapter is CustomNumericWheelAdapter) {
            currentMonthBegin = baseWheelAdapter.minValue
        }
    }

    /**
     * 设置每个时间条目的可见数，上下为元素数量需要 + 2
     */
    override fun setItemVisibleNum(visibleItemNum: Int) {
        val patchProxy = PatchProxy.proxy(
            arrayOf<Any>(visibleItemNum),
            this,
            changeQuickRedirect,
            false,
            13876
        )
        if (patchProxy.isSupported) {
            return
        }

        // 布局参数
        yearWheelView?.setItemVisible(visibleItemNum + 2)
        // Each wheel gets the requested count plus two, matching the note above.
        monthWheelView?.setItemVisible(visibleItemNum + 2)
    }

    /**
     * 是否展示Picker中CenterItem的分割线
     */
    override fun setItemDividerVisibility(isShow: Boolean) {
        val patchProxy = PatchProxy.proxy(
            arrayOf<Any>(isShow),
            this,
            changeQuickRedirect,
            false,
            13878
        )
        if (patchProxy.isSupported) {
            return
        }

        // 布局参数
        val dividerType: WheelView.DividerType =
            if (isShow) WheelView.DividerType.FILL else WheelView.DividerType.NONE
        yearWheelView?.setDividerType(dividerType)
        monthWheelView?.setDividerType(dividerType)
    }

}
