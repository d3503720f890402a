/*
 * Enumerates five time-picker scroll stages, from start and first scroll through the
 * scroll-to-position and scroll-by hand-offs to normal scrolling.
 */
package com.welsato.parent.module.homeworkdetail.device.homeworklist.ext

import com.bytedance.hotfix.base.ChangeQuickRedirect

enum class TimePickerState {
    TIME_PICKER_START,
    TIME_PICKER_FIRST_ON_SCROLL,
    TIME_PICKER_ONSCROLL_TO_SCORLLTOPOSTION,
    TIME_PICKER_SCROLLTOPOSTION_TO_SCROLLBY,
    NORMAL_ONSCROLL;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
