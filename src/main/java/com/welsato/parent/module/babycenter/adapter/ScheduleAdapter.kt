/*
 * Multi-type adapter that picks one of three registered providers for each CalendarItem from
 * fields of its calendarInstance.
 */
package com.welsato.parent.module.babycenter.adapter

import com.welsato.parent.module.babycenter.model.CalendarItem
import com.welsato.parent.module.basebiz.widget.CompatibleProviderMultiAdapter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ScheduleAdapter(data: MutableList<CalendarItem>) : CompatibleProviderMultiAdapter<CalendarItem>(data) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    init {
        // Registered in the constructor, so the providers are in place before the adapter asks for
        // any item type.
        addItemProvider(ScheduleDefaultProvider())
        addItemProvider(ScheduleStatusProvider())
        addItemProvider(ScheduleTypeProvider())
    }

    override fun getItemType(datas: MutableList<CalendarItem>, position: Int): Int {
        if (PatchProxy.isSupport(arrayOf(datas, position), this, changeQuickRedirect, false, 3563, arrayOf(MutableList::class.java, Int::class.java), Int::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(datas, position), this, changeQuickRedirect, false, 3563, arrayOf(MutableList::class.java, Int::class.java), Int::class.java) as Int
        }
        // typeA1 is checked first, so an item with typeA1 2 and status 1 gets type 4, not 1. A
        // null calendarInstance fails both checks and yields 2, as does any other status.
        return when {
            datas[position].calendarInstance?.typeA1 == 2 -> 4
            datas[position].calendarInstance?.status == 1 -> 1
            else -> 2
        }
    }

}
