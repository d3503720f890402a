/*
 * Presents evenly spaced integers from minValue to maxValue as wheel items. A value and its
 * position convert into each other by subtracting or adding minValue and dividing or multiplying
 * by interval.
 */
package com.welsato.parent.module.commonui.picker.timepicker.impl.adapter

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.commonui.picker.timepicker.impl.base.BaseWheelAdapter

class CustomNumericWheelAdapter @JvmOverloads constructor(
    val minValue: Int,
    val maxValue: Int,
    private var interval: Int = 1
) :
    BaseWheelAdapter<Int> {

    /**
     * With min 0, max 59 and interval 5 this gives 59 / 5 + 1 = 12 items, the last being 55.
     */
    override fun getItemsCount() = (maxValue - minValue) / interval + 1

    /**
     * Integer division truncates, so with min 0 and interval 5 the value 17 maps to index 3, which
     * shows 15.
     */
    override fun indexOf(o: Int) = (o - minValue) / interval

    override fun indexOfAny(o: Any?): Int {
        val proxy = PatchProxy.proxy(arrayOf(o), this, changeQuickRedirect,
            false, 13718)
        return if (proxy.isSupported) {
            proxy.result as Int
        } else super.indexOfAny(o)
    }

    override fun getItem(index: Int): Int {
        val proxy = PatchProxy.proxy(arrayOf(index), this, changeQuickRedirect,
            false, 13717)
        // A supported proxy result wins. Otherwise an index in range gives minValue plus that many
        // intervals, and any other index gives 0.
        return if (proxy.isSupported) {
            proxy.result as Int
        } else if (index in 0 until itemsCount) minValue + index * interval else 0
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
