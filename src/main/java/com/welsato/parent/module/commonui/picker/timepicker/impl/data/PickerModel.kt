package com.welsato.parent.module.commonui.picker.timepicker.impl.data

/** The wheels that a UDTimePicker shows. */
enum class PickerModel {
    /** A year wheel and a month wheel (YearMonthPanelController). */
    YEAR_MONTH,

    /** A day wheel (month and day), an hour wheel (0 to 23) and a minute wheel. */
    MONTHDAY_HOUR_MINUTE_24H
}
