/*
 * Collects the settings for a time-picker bottom sheet through chainable setters, then opens a
 * TimePickerBottomSheet with them. show() hands this builder to a new sheet and adds that sheet to
 * the activity's fragment manager. The sheet reads these fields when its view is created and reads
 * the listener again on each bottom-button click. As in the sheet, every setter and show() first
 * let PatchProxy handle the call; when it does, its result is returned and the field is left
 * unchanged.
 */
package com.welsato.parent.module.commonui.picker.timepicker.impl.action

import androidx.fragment.app.FragmentActivity

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welsato.parent.module.commonui.picker.timepicker.impl.data.PickerModel
import com.welsato.parent.module.commonui.picker.util.CalendarDate

import java.util.Calendar

/**
 * The FragmentActivity is kept only to reach its supportFragmentManager in show().
 */
class TimePickerBuilder(private val context: FragmentActivity) {
    /**
     * When null, the sheet does not set a selected time on the picker.
     */
    var selectedDate: Calendar? = null
    var beginDate: CalendarDate? = null
    var endDate: CalendarDate? = null
    /**
     * The setter is routed through PatchProxy too, so direct assignment and pickerViewMode() both
     * go through the same check.
     */
    var pickerViewMode: PickerModel = PickerModel.MONTHDAY_HOUR_MINUTE_24H
        set(value) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(value),
                    this,
                    changeQuickRedirect,
                    false,
                    13707
                ).isSupported
            ) {
                return
            }
            field = value
        }
    /**
     * The three texts stay null until set; the sheet substitutes default resources for a null
     * title and bottom text, and hides the subtitle.
     */
    var titleText: String? = null
    var subTitleText: String? = null
    var bottomActionText: String? = null
    /**
     * Read by the sheet on each bottom-button click, so a listener set after show() still receives
     * later clicks.
     */
    var timePickerActonListener: TimePickerActonListener? = null

    /**
     * Passed to the picker's setMinuteInterval; the default of 1 applies when interval() is never
     * called.
     */
    var interval = 1

    /**
     * The sheet passes monthOfYear as its CalendarDate month minus one, so March arrives as 2,
     * while the other values pass through unchanged.
     */
    interface TimePickerActonListener {
        fun onClickBottomAction(
            panel: BottomSheetDialogFragment,
            year: Int,
            monthOfYear: Int,
            dayOfMonth: Int,
            hourOfDay: Int,
            minute: Int,
        )
    }

    /**
     * Like the setters below, this stores the value and returns the same builder, so calls can be
     * chained before show().
     */
    fun pickerViewMode(pickerViewModel: PickerModel): TimePickerBuilder {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(pickerViewModel),
            this,
            changeQuickRedirect,
            false,
            13710
        )
        if (result.isSupported) {
            return result.result as TimePickerBuilder
        }
        pickerViewMode = pickerViewModel
        return this
    }

    fun bottomActionText(text: String): TimePickerBuilder {
        val result: PatchProxyResult =
            PatchProxy.proxy(arrayOf<Any?>(text), this, changeQuickRedirect, false, 13704)
        if (result.isSupported) {
            return result.result as TimePickerBuilder
        }
        this.bottomActionText = text
        return this
    }

    fun titleText(text: String): TimePickerBuilder {
        val result: PatchProxyResult =
            PatchProxy.proxy(arrayOf<Any?>(text), this, changeQuickRedirect, false, 13705)
        if (result.isSupported) {
            return result.result as TimePickerBuilder
        }
        titleText = text
        return this
    }

    fun subTitleText(text: String): TimePickerBuilder {
        val result: PatchProxyResult =
            PatchProxy.proxy(arrayOf<Any?>(text), this, changeQuickRedirect, false, 13706)
        if (result.isSupported) {
            return result.result as TimePickerBuilder
        }
        subTitleText = text
        return this
    }

    fun timePickerActonListener(timePickerActonListener: TimePickerActonListener):
            TimePickerBuilder {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(timePickerActonListener),
            this,
            changeQuickRedirect,
            false,
            13708
        )
        if (result.isSupported) {
            return result.result as TimePickerBuilder
        }
        this.timePickerActonListener = timePickerActonListener
        return this
    }

    fun interval(interval: Int): TimePickerBuilder {
        val result: PatchProxyResult =
            PatchProxy.proxy(arrayOf<Any?>(interval), this, changeQuickRedirect, false, 13712)
        if (result.isSupported) {
            return result.result as TimePickerBuilder
        }
        this.interval = interval
        return this
    }

    /**
     * The Calendar reference is stored as given and later handed to the picker, so changing that
     * object before the view is created changes what the picker receives.
     */
    fun setSelectedDate(selectedDate: Calendar): TimePickerBuilder {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(selectedDate),
            this,
            changeQuickRedirect,
            false,
            13709
        )
        if (result.isSupported) {
            return result.result as TimePickerBuilder
        }
        this.selectedDate = selectedDate
        return this
    }

    fun setBeginDate(beginDate: CalendarDate): TimePickerBuilder {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(beginDate),
            this,
            changeQuickRedirect,
            false,
            13711
        )
        if (result.isSupported) {
            return result.result as TimePickerBuilder
        }
        this.beginDate = beginDate
        return this
    }

    fun setEndDate(endDate: CalendarDate): TimePickerBuilder {
        val result: PatchProxyResult =
            PatchProxy.proxy(arrayOf<Any?>(endDate), this, changeQuickRedirect, false, 13713)
        if (result.isSupported) {
            return result.result as TimePickerBuilder
        }
        this.endDate = endDate
        return this
    }

    /**
     * Each call creates a new sheet, so calling it twice adds two sheets under the same tag.
     */
    fun show(): BottomSheetDialogFragment {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            13714
        )
        if (result.isSupported) {
            return result.result as BottomSheetDialogFragment
        }
        // setBuilder runs before show, so the builder is already present when the sheet's
        // onViewCreated reads it.
        val timePickerBottomSheet = TimePickerBottomSheet().setBuilder(this)
        // The class name is used as the fragment tag.
        timePickerBottomSheet.show(
            context.supportFragmentManager, TimePickerBottomSheet::class.java.name
        )
        return timePickerBottomSheet
    }

    companion object {
        // Hotfix redirect hook consulted by the PatchProxy checks
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
