/*
 * Supplies a two-position wheel of the strings in the given array: position 0 shows the first
 * element and position 1 shows the second.
 */
package com.welsato.parent.module.commonui.picker.timepicker.impl.adapter

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.commonui.picker.timepicker.impl.base.BaseWheelAdapter

class AMPMWheelAdapter(private val mAMPMArray: Array<String>) : BaseWheelAdapter<String> {

    override fun getItemsCount() = 2

    /**
     * Any string other than the first element, including one absent from the array, maps to index
     * 1.
     */
    override fun indexOf(o: String) = if (o == mAMPMArray[0]) 0 else 1

    /**
     * Returns the patch proxy's result when it reports the call supported, and otherwise uses the
     * base lookup.
     */
    override fun indexOfAny(o: Any?): Int {
        val proxy = PatchProxy.proxy(arrayOf(o), this, changeQuickRedirect,
            false, 13716)
        return if (proxy.isSupported) {
            proxy.result as Int
        } else super.indexOfAny(o)
    }

    /**
     * Indexes other than 0 and 1 yield an empty string instead of failing.
     */
    override fun getItem(index: Int) = when (index) {
        0 -> mAMPMArray[0]
        1 -> mAMPMArray[1]
        else -> ""
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
