/*
 * Keeps the list of SpecifyYearMonthBean objects a picker works from and answers queries about it
 * by year. The constructor and setData both clear the list and then fill it from the given one.
 * getAllCalendarDate flattens every bean. getYearList lists the years. The two year queries use
 * the first bean whose year matches, with its months sorted descending. Those queries sort a
 * bean's monthList in place, so they change the order that getAllCalendarDate reports afterwards.
 */
package com.welsato.parent.module.commonui.picker.specitytimepicker.model

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.commonui.picker.specitytimepicker.bean.SpecifyYearMonthBean
import com.welsato.parent.module.commonui.picker.util.CalendarDate

class SpecifyYearMonthPickModel(calendarDateList: List<SpecifyYearMonthBean>) {
    private var yearMonthCalendarDataList: MutableList<SpecifyYearMonthBean> = mutableListOf()

    init {
        yearMonthCalendarDataList.clear()
        // Only the list is copied; the beans are shared with the caller.
        yearMonthCalendarDataList.addAll(calendarDateList)
    }

    fun getAllCalendarDate(): List<CalendarDate>{
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13623)
        if (result.isSupported) {
            return result.result as List<CalendarDate>
        }
        val list: MutableList<CalendarDate> = mutableListOf()
        // Dates come out bean by bean in list order, each bean's months in their current order.
        for (item in yearMonthCalendarDataList) {
            list.addAll(item.transformToCalendarDateList())
        }
        return list
    }

    fun setData(calendarDateList: List<SpecifyYearMonthBean>) {
        if (PatchProxy.proxy(arrayOf(calendarDateList), this, changeQuickRedirect, false, 13622).isSupported) {
            return
        }
        // The old contents are dropped before the new ones are added, so nothing from the earlier
        // data remains.
        yearMonthCalendarDataList.clear()
        yearMonthCalendarDataList.addAll(calendarDateList)
    }

    fun getYearList(): List<Int> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13624)
        if (result.isSupported) {
            return result.result as List<Int>
        }
        val list: MutableList<Int> = mutableListOf()
        for (item in yearMonthCalendarDataList) {
            // Years are not deduplicated or sorted; repeated beans for one year give repeated
            // entries.
            list.add(item.year)
        }
        return list
    }

    fun getYearMonthList(currentYear: Int): List<Int> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(currentYear), this, changeQuickRedirect, false, 13625)
        if (result.isSupported) {
            return result.result as List<Int>
        }
        val list: MutableList<Int> = mutableListOf()
        // A year with no bean gives an empty list.
        list.addAll(yearMonthCalendarDataList.find {
            it.year == currentYear
        }?.getMonthList() ?: emptyList())
        return list
    }

    fun getYearFirstMonth(currentYear: Int): CalendarDate {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(currentYear), this, changeQuickRedirect, false, 13626)
        if (result.isSupported) {
            return result.result as CalendarDate
        }
        // Month 1 is the fallback when the year is missing or has no months.
        val firstMonth = CalendarDate(currentYear, 1, 1, 0, 0, 0)
        // For months [2, 9, 5] the month becomes 9; a null result returns early with month still
        // 1.
        firstMonth.month = yearMonthCalendarDataList.find {
            it.year == currentYear
        }?.getMonthList()?.firstOrNull() ?: return firstMonth
        return firstMonth
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
