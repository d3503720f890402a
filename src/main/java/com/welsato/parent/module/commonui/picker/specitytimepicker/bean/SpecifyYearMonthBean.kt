/*
 * Holds one year with the months that can be picked in it, and turns those months into a sorted
 * list or into CalendarDate values. getMonthList sorts the shared monthList in place from largest
 * to smallest, so transformToCalendarDateList sees that order after any call to getMonthList or
 * getFirstMonth. Every method first calls PatchProxy.proxy with changeQuickRedirect and returns
 * the proxy's result when it reports isSupported; otherwise it runs its own body.
 */
package com.welsato.parent.module.commonui.picker.specitytimepicker.bean

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.commonui.picker.util.CalendarDate

data class SpecifyYearMonthBean(val year: Int, private val monthList: MutableList<Int>) {
    // 把monthList 转换成 CalenderDataList
    fun transformToCalendarDateList(): List<CalendarDate>{
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13616)
        if (result.isSupported) {
            return result.result as List<CalendarDate>
        }
        val list: MutableList<CalendarDate> = mutableListOf()
        // Uses monthList in its current order, which is the constructor order until getMonthList
        // has sorted it.
        for (item in monthList) {
            // Each month becomes a CalendarDate built from the year, that month, 1 and three
            // zeros.
            list.add(CalendarDate(year, item, 1, 0, 0, 0))
        }
        return list
    }
    fun getMonthList(): List<Int> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13615)
        if (result.isSupported) {
            return result.result as List<Int>
        }
        // Sorts the months in descending order
        monthList.sortWith(Comparator<Int> { x, y ->
            val lambdaResult: PatchProxyResult = PatchProxy.proxy(arrayOf(x, y), null, changeQuickRedirect, true, 13614)
            // This lambda proxy passes null as the receiver because the comparator is static.
            if (lambdaResult.isSupported) {
                return@Comparator lambdaResult.result as Int
            }
            when {
                // Larger months sort first, so [3, 11, 7] becomes [11, 7, 3].
                x > y -> -1
                x == y -> 0
                else -> 1
            }
        })
        // Returns a copy, so callers cannot change monthList through it.
        return monthList.toList()
    }

    fun getFirstMonth(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13620)
        if (result.isSupported) {
            return result.result as Int
        }
        // An empty month list gives 12.
        return getMonthList().firstOrNull() ?: 12
    }

    operator fun compareTo(bean: SpecifyYearMonthBean): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(bean), this, changeQuickRedirect, false, 13621)
        if (result.isSupported) {
            return result.result as Int
        }
        // Only years are compared, and the order is reversed: 2023 against 2022 gives -1, so later
        // years sort first, while two beans with the same year give 0 whatever their months.
        return when {
            year > bean.year -> -1
            year == bean.year -> 0
            else -> 1
        }
    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
