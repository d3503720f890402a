package com.welsato.parent.module.homeworkdetail.device.homeworklist.mapper

import com.welsato.h.launcher.proto.PB_Launcher
import com.welsato.parent.module.commonui.picker.specitytimepicker.bean.SpecifyYearMonthBean

/**
 * A tab's year with the months that have work, as the year-month picker takes it.
 */
fun toSpecifyYearMonthBean(yearWithMonth: PB_Launcher.YearWithMonth): SpecifyYearMonthBean =
    SpecifyYearMonthBean(yearWithMonth.year, yearWithMonth.months.orEmpty().toMutableList())
