/*
 * Extends UDTimePicker to offer a picker built from a caller-supplied list of SpecifyYearMonthBean
 * entries. setData refills and sorts the shared bean list and derives a default date from the
 * smallest bean. It then keeps the caller's selection only if that year and month appear among the
 * beans. Finally it installs a SpecifyYearMonthPickController built from the sorted list. The
 * selection is pushed through setSelectedCalendar before initController runs, so the controller is
 * created only after both the list and the selection are current.
 */
package com.welsato.parent.module.commonui.picker.specitytimepicker

import android.content.Context
import android.util.AttributeSet
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.commonui.picker.specitytimepicker.bean.SpecifyYearMonthBean
import com.welsato.parent.module.commonui.picker.specitytimepicker.panel.SpecifyYearMonthPickController
import com.welsato.parent.module.commonui.picker.timepicker.UDTimePicker
import com.welsato.parent.module.commonui.picker.util.CalendarDate

class SpecifyDataTimePicker : UDTimePicker {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    /**
     * This one list instance is handed to every controller that initController creates; setData
     * clears and refills it in place rather than replacing it.
     */
    private val specifyYearMonthBeanList = mutableListOf<SpecifyYearMonthBean>()

    fun setData(specifyYearMonthBean: List<SpecifyYearMonthBean>, selectedCalendar: CalendarDate?) {
        // Every method here first asks PatchProxy; when it reports the call as supported, the body
        // is skipped and the patch's result stands.
        if (PatchProxy.proxy(
                arrayOf(specifyYearMonthBean, selectedCalendar),
                this,
                changeQuickRedirect,
                false,
                13593
            ).isSupported
        ) {
            return
        }
        specifyYearMonthBeanList.apply {
            clear()
            addAll(specifyYearMonthBean)
            // Sorting by the bean's own compareTo, unless patched, puts the smallest bean at index
            // 0, which firstDate relies on.
            sortWith(Comparator { bean1, bean2 ->
                val result = PatchProxy.proxy(
                    arrayOf(bean1, bean2),
                    null,
                    changeQuickRedirect,
                    true,
                    13594
                )
                if (result.isSupported) {
                    return@Comparator result.result as Int
                }
                bean1.compareTo(bean2)
            })
        }
        // For example, if the smallest bean has year Y and getFirstMonth() returns 3, firstDate is
        // year Y, month 3, day 1, at 0:00:00.
        val firstDate: CalendarDate =
            if (specifyYearMonthBeanList.size > 0) {
                CalendarDate(
                    specifyYearMonthBeanList[0].year,
                    specifyYearMonthBeanList[0].getFirstMonth(),
                    1,
                    0,
                    0,
                    0
                )
            } else {
                // An empty bean list leaves only the no-argument CalendarDate as the default.
                CalendarDate()
            }
        val finalSelectedCalendar = selectedCalendar ?: firstDate
        // Only the year and month are compared, never the day. A selection counts as contained
        // when some bean has the same year and lists that month in getMonthList().
        val containSelectCalendar = specifyYearMonthBean.any { month ->
            if (month.year == finalSelectedCalendar.year) {
                month.getMonthList().any { day ->
                    day == finalSelectedCalendar.month
                }
            } else {
                false
            }
        }
        // Example: if the selection's year is present but month 7 is not in that bean's month
        // list, firstDate's calendar is selected instead. With no beans, the check is always
        // false, so the no-argument CalendarDate is used.
        setSelectedCalendar(
            if (!containSelectCalendar) {
                firstDate.calendar
            } else {
                finalSelectedCalendar.calendar
            }
        )
        initController()
    }

    /**
     * Wraps the current contents of specifyYearMonthBeanList and pickerPanelListener in a new
     * controller. If this runs before any setData, the list is still empty.
     */
    override fun initController() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                13595
            ).isSupported
        ) {
            return
        }
        setPanelController(
            SpecifyYearMonthPickController.createSpecifyYearMonthPickController(
                context,
                pickerPanelListener,
                specifyYearMonthBeanList
            )
        )
    }

    companion object {
        /**
         * Static hook read by every PatchProxy call in this class; it stays null unless something
         * assigns it.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
