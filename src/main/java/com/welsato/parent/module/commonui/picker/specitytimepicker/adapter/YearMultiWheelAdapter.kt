/*
 * Shows a list of year numbers as wheel items suffixed with "年". It mirrors the month adapter:
 * indices clamp to the ends of the list, and getItemInInt and indexOfInt work on raw numbers. Text
 * lookups remove the suffix before searching, and every failed lookup resolves to index 0.
 * PatchProxy is consulted at the start of each method.
 */
package com.welsato.parent.module.commonui.picker.specitytimepicker.adapter

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.commonui.picker.timepicker.impl.base.BaseWheelAdapter
import kotlin.math.max

/**
 * Requires at least one year, because the clamping branches call first() and last(), which throw
 * on an empty list.
 */
class YearMultiWheelAdapter(
    private val mutableDateList: List<Int>
) : BaseWheelAdapter<String> {
    override fun getItemsCount(): Int {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            13610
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
            13608
        )
        if (result.isSupported) {
            return result.result as String
        }
        // For the list [2, 5]: index -1 gives "2年", index 1 gives "5年", and index 4 gives "5年".
        return when {
            index < 0 -> {
                mutableDateList.first().toString() + "年"
            }
            index >= mutableDateList.size -> mutableDateList.last().toString() + "年"
            else -> mutableDateList[index].toString() + "年"
        }
    }

    fun getItemInInt(index: Int): Int {
        val result = PatchProxy.proxy(
            arrayOf(index),
            this,
            changeQuickRedirect,
            false,
            13606
        )
        if (result.isSupported) {
            return result.result as Int
        }
        // Returns the clamped raw year, so [2, 5] with index -1 yields 2.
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
            13607
        )
        if (result.isSupported) {
            return result.result as Int
        }
        // "5年" parses to 5 and maps to its position. Unparsable text returns 0 early, and a parsed
        // year missing from the list also ends at 0 through max.
        val intItem = item.split("年")[0].toIntOrNull() ?: return 0
        return max(0, mutableDateList.indexOf(intItem))
    }

    fun indexOfInt(item: Int): Int {
        val result = PatchProxy.proxy(
            arrayOf(item),
            this,
            changeQuickRedirect,
            false,
            13611
        )
        if (result.isSupported) {
            return result.result as Int
        }
        // A year not present gives -1 from indexOf, which is raised to 0.
        return max(0, mutableDateList.indexOf(item))
    }

    override fun indexOfAny(any: Any): Int {
        val result = PatchProxy.proxy(
            arrayOf(any),
            this,
            changeQuickRedirect,
            false,
            13609
        )
        if (result.isSupported) {
            return result.result as Int
        }
        // Non-String arguments, such as a raw Int year, are not converted and always return 0;
        // only strings use the base indexOfAny.
        return when (any) {
            is String -> super<BaseWheelAdapter>.indexOfAny(any)
            else -> 0
        }
    }

    companion object {
        /**
         * Static hook consulted by every PatchProxy call in this adapter; it is null unless set.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
