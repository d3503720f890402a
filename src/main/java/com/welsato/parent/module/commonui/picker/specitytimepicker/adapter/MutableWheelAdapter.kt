/*
 * Exposes a list of integers directly as wheel items, with no text formatting. Out-of-range
 * indices clamp to the first or last value. Lookups of values that are missing from the list fall
 * back to index 0. Every method defers to PatchProxy first when a patch reports the call as
 * supported.
 */
package com.welsato.parent.module.commonui.picker.specitytimepicker.adapter

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.commonui.picker.timepicker.impl.base.BaseWheelAdapter
import kotlin.math.max

/**
 * An empty list makes any getItem call throw, since each branch reads first(), last() or an index.
 */
class MutableWheelAdapter(
    private val mutableDateList: List<Int>
) : BaseWheelAdapter<Int> {

    override fun getItemsCount(): Int {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            13605
        )
        if (result.isSupported) {
            return result.result as Int
        }
        return mutableDateList.size
    }

    override fun getItem(index: Int): Int {
        val result = PatchProxy.proxy(
            arrayOf(index),
            this,
            changeQuickRedirect,
            false,
            13602
        )
        if (result.isSupported) {
            return result.result as Int
        }
        // With the list [10, 20, 30]: index -5 gives 10, index 2 gives 30, and index 3 gives 30.
        return when {
            index < 0 -> {
                mutableDateList.first()
            }
            index >= mutableDateList.size -> mutableDateList.last()
            else -> mutableDateList[index]
        }
    }

    override fun indexOf(item: Int): Int {
        val result = PatchProxy.proxy(
            arrayOf(item),
            this,
            changeQuickRedirect,
            false,
            13603
        )
        if (result.isSupported) {
            return result.result as Int
        }
        // indexOf returns -1 for an absent value, and max turns it into 0, so 99 in [10, 20, 30]
        // selects the first position.
        return max(0, mutableDateList.indexOf(item))
    }

    override fun indexOfAny(any: Any): Int {
        val result = PatchProxy.proxy(
            arrayOf(any),
            this,
            changeQuickRedirect,
            false,
            13604
        )
        if (result.isSupported) {
            return result.result as Int
        }
        // Int values go to BaseWheelAdapter's default indexOfAny; anything else, including
        // strings, maps to 0.
        return when (any) {
            is Int -> super<BaseWheelAdapter>.indexOfAny(any)
            else -> 0
        }
    }


    companion object {
        /**
         * Static hook checked by each PatchProxy call here; it is null until assigned.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
