/*
 * Presents a list of month numbers as wheel items with a "月" suffix appended. Indices outside the
 * list are clamped to the first or last entry rather than failing. Reverse lookups strip the
 * suffix, and any value that cannot be found maps to index 0. Each method consults PatchProxy
 * before running its own body.
 */
package com.welsato.parent.module.commonui.picker.specitytimepicker.adapter

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.commonui.picker.timepicker.impl.base.BaseWheelAdapter
import kotlin.math.max

/**
 * The list must be non-empty, because clamped lookups call first() or last(), which throw
 * NoSuchElementException on an empty list.
 */
class MonthMultiWheelAdapter(
    private val mutableDateList: List<Int>
) : BaseWheelAdapter<String> {
    override fun getItemsCount(): Int {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            13600
        )
        if (result.isSupported) {
            return result.result as Int
        }
        return mutableDateList.size
    }

    override fun getItem(index: Int): String {
        val result = PatchProxy.proxy(
            arrayOf(index),
            this,
            changeQuickRedirect,
            false,
            13598
        )
        if (result.isSupported) {
            return result.result as String
        }
        // With the list [3, 4, 5]: index -1 gives "3月", index 1 gives "4月", and index 9 gives
        // "5月".
        return when {
            index < 0 -> {
                mutableDateList.first().toString() + "月"
            }
            index >= mutableDateList.size -> mutableDateList.last().toString() + "月"
            else -> mutableDateList[index].toString() + "月"
        }
    }

    /**
     * Uses the same clamping as getItem but returns the raw month number, so [3, 4, 5] with index
     * 9 yields 5.
     */
    fun getItemInInt(index: Int): Int {
        val result = PatchProxy.proxy(
            arrayOf(index),
            this,
            changeQuickRedirect,
            false,
            13596
        )
        if (result.isSupported) {
            return result.result as Int
        }
        return when {
            index < 0 -> {
                mutableDateList.first()
            }
            index >= mutableDateList.size -> mutableDateList.last()
            else -> mutableDateList[index]
        }
    }

    override fun indexOf(item: String): Int {
        val result = PatchProxy.proxy(
            arrayOf(item),
            this,
            changeQuickRedirect,
            false,
            13597
        )
        if (result.isSupported) {
            return result.result as Int
        }
        // "4月" splits into "4" and "", so the text before the suffix is parsed. Non-numeric text
        // returns 0. A number absent from the list gets -1 from indexOf, which max raises to 0,
        // making it indistinguishable from the first item.
        val intItem = item.split("月")[0].toIntOrNull() ?: return 0
        return max(0, mutableDateList.indexOf(intItem))
    }

    fun indexOfInt(item: Int): Int {
        val result = PatchProxy.proxy(
            arrayOf(item),
            this,
            changeQuickRedirect,
            false,
            13601
        )
        if (result.isSupported) {
            return result.result as Int
        }
        // A month not in the list maps to 0, as in indexOf.
        return max(0, mutableDateList.indexOf(item))
    }

    override fun indexOfAny(any: Any): Int {
        val result = PatchProxy.proxy(
            arrayOf(any),
            this,
            changeQuickRedirect,
            false,
            13599
        )
        if (result.isSupported) {
            return result.result as Int
        }
        // Only String values reach BaseWheelAdapter's default indexOfAny; any other type yields
        // index 0.
        return when (any) {
            is String -> super<BaseWheelAdapter>.indexOfAny(any)
            else -> 0
        }
    }

    companion object {
        /**
         * Static hook consulted by every PatchProxy call in this adapter; it is null unless
         * assigned.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
