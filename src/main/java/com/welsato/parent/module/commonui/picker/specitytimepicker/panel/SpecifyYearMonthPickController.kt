/*
 * Shows a two-wheel year and month picker whose choices come from a fixed list of beans wrapped in
 * SpecifyYearMonthPickModel. getPickerBuilderList supplies a year adapter and a month adapter for
 * the current year. create then builds one wheel per builder and wires the styling and listeners.
 * chooseCalendar holds the current selection and is shared by every method: the listeners and
 * setCurrentDate update it, then move the wheels to match, and the listeners report it through
 * pickerPanelDependency.onSelected. Each method first asks PatchProxy and returns at once when the
 * result reports isSupported.
 */
package com.welsato.parent.module.commonui.picker.specitytimepicker.panel

import android.content.Context
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.commonui.picker.specitytimepicker.adapter.MonthMultiWheelAdapter
import com.welsato.parent.module.commonui.picker.specitytimepicker.adapter.YearMultiWheelAdapter
import com.welsato.parent.module.commonui.picker.specitytimepicker.bean.SpecifyYearMonthBean
import com.welsato.parent.module.commonui.picker.specitytimepicker.model.SpecifyYearMonthPickModel
import com.welsato.parent.module.commonui.picker.timepicker.impl.base.OnItemSelectedListener
import com.welsato.parent.module.commonui.picker.timepicker.impl.base.WheelView
import com.welsato.parent.module.commonui.picker.timepicker.impl.data.PickerBuilder
import com.welsato.parent.module.commonui.picker.timepicker.impl.helper.TimePickerHelper
import com.welsato.parent.module.commonui.picker.timepicker.impl.panel.BaseTimePickerController
import com.welsato.parent.module.commonui.picker.util.CalendarDate
import java.util.Calendar

class SpecifyYearMonthPickController private constructor(
        context: Context,
        pickerPanelDependency: BaseTimePickerController.PickerPanelDependency,
        calendarDataList: List<SpecifyYearMonthBean>
) : BaseTimePickerController(context, pickerPanelDependency) {

    /**
     * Both wheels stay null until create runs, so every method that touches them uses safe calls
     * and quietly does nothing before then.
     */
    var yearWheelView: WheelView? = null
    var monthWheelView: WheelView? = null

    /**
     * Source of the year list and of the months offered for a given year.
     */
    private val calendarDataModel = SpecifyYearMonthPickModel(calendarDataList)
    /**
     * Starts from the dependency's selected date and is replaced as a whole by setCurrentDate.
     */
    var chooseCalendar = CalendarDate(pickerPanelDependency.selectedDate)

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        // The constructor is private, so instances come only from here; a supported proxy result
        // is returned in place of a new controller.
        fun createSpecifyYearMonthPickController(context: Context,
                                                 pickerPanelDependency: BaseTimePickerController.PickerPanelDependency,
                                                 calendarDataList: List<SpecifyYearMonthBean>): SpecifyYearMonthPickController {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(context, pickerPanelDependency, calendarDataList), this, changeQuickRedirect, false, 13627)
            if (result.isSupported) {
                return result.result as SpecifyYearMonthPickController
            }
            return SpecifyYearMonthPickController(context, pickerPanelDependency, calendarDataList)
        }
    }

    override fun create(context: Context, builderList: List<PickerBuilder>) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, builderList), this, changeQuickRedirect, false, 13641).isSupported) return

        // Builder 0 becomes the year wheel and builder 1 the month wheel, matching the order of
        // getPickerBuilderList; any further builders are ignored.
        builderList.forEachIndexed { index, pickerBuilder ->
            when (index) {
                0 -> {
                    yearWheelView = TimePickerHelper.createWheelView(context, pickerBuilder)
                }
                1 -> {
                    monthWheelView = TimePickerHelper.createWheelView(context, pickerBuilder)
                }
            }
        }
        // Must follow wheel creation, because styling and listeners are applied only to wheels
        // that already exist.
        initView()
    }

    private fun initView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13630).isSupported) return

        yearWheelView?.setLabel("")
        setItemVisibleNum(pickerPanelDependency.panelStyleData.visibleItemNum)
        setItemDividerVisibility(pickerPanelDependency.panelStyleData.itemDividerVisibility)
        initItemSelectedListener()
    }

    private fun initItemSelectedListener() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13633).isSupported) return

        val yearListener = object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                if (PatchProxy.proxy(arrayOf<Any?>(index), this, changeQuickRedirect, false, 13629).isSupported) return

                // Stops before touching chooseCalendar, so an empty year list neither changes nor
                // reports the selection.
                if (yearWheelView?.adapter?.itemsCount == 0) return
                (yearWheelView?.adapter as? YearMultiWheelAdapter)?.let { yearAdapter ->
                    var sameYear: Boolean = chooseCalendar.year == yearAdapter.getItemInInt(index)
                    // sameYear is read before this overwrite, because it compares against the year
                    // held before this selection.
                    chooseCalendar.year = yearAdapter.getItemInInt(index)
                    chooseYear()
                    // When the year changes, the month jumps to the first month of the new year.
                    // For example, with 2023-05 chosen and a 2024 list of [1, 2, 3], picking 2024
                    // sets the month to 1. Picking the same year keeps 5.
                    resetMonth(sameYear)
                    // Reads the year and month back from the wheel positions, so chooseCalendar
                    // matches what is shown after the wheels move.
                    refreshCurrentTime()
                }
                // Outside the let, so this still fires when the adapter is not a
                // YearMultiWheelAdapter and chooseCalendar is unchanged.
                pickerPanelDependency.onSelected(chooseCalendar.getCalendar())
            }
        }

        val monthListener = object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                if (PatchProxy.proxy(arrayOf<Any?>(index), this, changeQuickRedirect, false, 13628).isSupported) return

                if (monthWheelView?.adapter?.itemsCount == 0) return
                (monthWheelView?.adapter as? MonthMultiWheelAdapter)?.let { monthAdapter ->
                    chooseCalendar.month = monthAdapter.getItemInInt(index)
                }
                // Uses the default same-year mode, which rebuilds the month adapter for the
                // current year and moves the wheel to the chosen month without replacing it.
                resetMonth()
                pickerPanelDependency.onSelected(chooseCalendar.getCalendar())
            }
        }

        yearWheelView?.setOnItemSelectedListener(yearListener)
        monthWheelView?.setOnItemSelectedListener(monthListener)
    }

    override fun getPickerViewList(): List<WheelView> {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13642)
        if (proxy.isSupported) {
            return proxy.result as List<WheelView>
        }

        val pickerViewList = mutableListOf<WheelView>()
        pickerViewList.apply {
            yearWheelView?.let { add(it) }
            monthWheelView?.let { add(it) }
        }
        return pickerViewList
    }

    override fun getPickerBuilderList(): List<PickerBuilder> {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13636)
        if (proxy.isSupported) {
            return proxy.result as List<PickerBuilder>
        }

        val pickerBuilderList = mutableListOf<PickerBuilder>()
        val yearBuilder = PickerBuilder(YearMultiWheelAdapter(calendarDataModel.getYearList()))
        // The month list depends on chooseCalendar.year at the moment of this call.
        val monthBuilder = PickerBuilder(MonthMultiWheelAdapter(calendarDataModel.getYearMonthList(chooseCalendar.year)))
        pickerBuilderList.add(yearBuilder)
        pickerBuilderList.add(monthBuilder)
        return pickerBuilderList
    }

    override fun setCurrentDate(selectedDate: Calendar) {
        if (PatchProxy.proxy(arrayOf<Any?>(selectedDate), this, changeQuickRedirect, false, 13637).isSupported) return

        // chooseYear must run before resetMonth, and in same-year mode the given month is kept
        // rather than reset to the first month.
        chooseCalendar = CalendarDate(selectedDate)
        chooseYear()
        resetMonth()
    }

    private fun refreshCurrentTime() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13640).isSupported) return

        (yearWheelView?.adapter as? YearMultiWheelAdapter)?.getItemInInt(yearWheelView?.currentItem
                ?: 0)?.apply {
            chooseCalendar.year = this
        }

        (monthWheelView?.adapter as? MonthMultiWheelAdapter)?.getItemInInt(monthWheelView?.currentItem
                ?: 0)?.apply {
            chooseCalendar.month = this
        }
    }

    private fun chooseYear() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13643).isSupported) return

        // Returns without moving the wheel when the year wheel is missing or has another adapter
        // type.
        val adapter = yearWheelView?.adapter as? YearMultiWheelAdapter ?: return
        yearWheelView?.currentItem = adapter.indexOfInt(chooseCalendar.year)
    }

    // Rebuilds the month wheel for the chosen year; on a year change the first available month is selected.
    private fun resetMonth(isSameYear: Boolean = true) {
        if (PatchProxy.proxy(arrayOf<Any?>(isSameYear), this, changeQuickRedirect, false, 13638).isSupported) return

        // Returns before building month data when there is no month wheel to show it.
        monthWheelView ?: return
        val newData = calendarDataModel.getYearMonthList(chooseCalendar.year)

        val adapter = MonthMultiWheelAdapter(newData)
        // On an empty month list the previous month is kept.
        if (!isSameYear && newData.isNotEmpty())
            chooseCalendar.month = newData[0]
        monthWheelView?.apply {
            // The adapter is swapped before currentItem is set, so the month is looked up in the
            // new list.
            this.adapter = adapter
            currentItem = adapter.indexOfInt(chooseCalendar.month)
        }
    }

    override fun setItemVisibleNum(visibleItemNum: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(visibleItemNum), this, changeQuickRedirect, false, 13632).isSupported) return

        // Each wheel receives the requested count plus 2, so a count of 5 becomes 7.
        yearWheelView?.setItemVisible(visibleItemNum + 2)
        monthWheelView?.setItemVisible(visibleItemNum + 2)
    }

    override fun setItemDividerVisibility(isShow: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(isShow), this, changeQuickRedirect, false, 13634).isSupported) return
        // true selects FILL dividers and false selects NONE, and the same type is applied to both
        // wheels.
        val newDividerType = if (isShow) WheelView.DividerType.FILL else WheelView.DividerType.NONE
        yearWheelView?.setDividerType(newDividerType)
        monthWheelView?.setDividerType(newDividerType)
    }
}
