/*
 * Models a twelve-hour clock wheel where position 0 shows 12 and positions 1 to 11 show their own
 * number. indexOf reverses that mapping.
 */
package com.welsato.parent.module.commonui.picker.timepicker.impl.adapter

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.commonui.picker.timepicker.impl.base.BaseWheelAdapter

class TwelveHourWheelAdapter : BaseWheelAdapter<Int> {

    override fun getItem(index: Int): Int {
        val proxy = PatchProxy.proxy(arrayOf(index), this, changeQuickRedirect,
            false, 13731)
        // Unless the proxy supplies a result, index 0 yields 12, indexes 1 to 11 yield themselves
        // and any other index yields 0.
        return if (proxy.isSupported) {
            proxy.result as Int
        } else if (index == 0) 12 else if (index in 0 until itemsCount) index else 0
    }

    override fun getItemsCount() = 12

    /**
     * Only 12 is remapped. Other values pass through unchanged as the index, even out-of-range
     * ones such as 13.
     */
    override fun indexOf(o: Int) = if (o == 12) 0 else o

    /**
     * Defers to the base conversion unless the proxy reports that it handles the call.
     */
    override fun indexOfAny(o: Any?): Int {
        val proxy = PatchProxy.proxy(arrayOf(o), this, changeQuickRedirect,
            false, 13732)
        return if (proxy.isSupported) {
            proxy.result as Int
        } else super.indexOfAny(o)
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
