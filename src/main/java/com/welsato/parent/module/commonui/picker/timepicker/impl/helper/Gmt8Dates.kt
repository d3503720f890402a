/*
 * Builds Calendar instances fixed to the GMT+08 zone from separate date and time fields, with
 * months given 1-based. getTodayCalendar passes the device's current calendar through CalendarDate
 * to express it in that zone.
 */
package com.welsato.parent.module.commonui.picker.timepicker.impl.helper

import com.welsato.parent.module.commonui.picker.util.CalendarDate
import java.util.Calendar
import java.util.TimeZone

object Gmt8Dates {
    fun getTimeZone(): TimeZone {
        return TimeZone.getTimeZone("GMT+08")
    }

    /**
     * Starts from the current instant in GMT+08, so the date, seconds and milliseconds keep their
     * current values and only hour and minute change.
     */
    fun getCalendar(hour: Int, minute: Int): Calendar {
        val calendar = Calendar.getInstance(getTimeZone())
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        return calendar
    }

    fun getCalendar(year: Int, month: Int, monthDay: Int): Calendar {
        val calendar = Calendar.getInstance(getTimeZone())
        calendar[Calendar.YEAR] = year
        // Calendar.MONTH is zero-based, so month 3 (March) is stored as 2.
        calendar[Calendar.MONTH] = month - 1
        calendar[Calendar.DAY_OF_MONTH] = monthDay
        return calendar
    }

    fun getCalendar(
        year: Int,
        month: Int,
        monthDay: Int,
        hour: Int,
        minute: Int,
        second: Int
    ): Calendar {
        // Milliseconds are not reset and keep the current instant's value.
        val calendar: Calendar = Calendar.getInstance(getTimeZone())
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month - 1
        calendar[Calendar.DAY_OF_MONTH] = monthDay
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        calendar[Calendar.SECOND] = second
        return calendar
    }

    fun getTodayCalendar(): Calendar {
        // Uses the device's default time zone before conversion.
        val calendar: Calendar = Calendar.getInstance()
        return getGmt8CalendarOf(calendar)
    }

    fun getGmt8CalendarOf(calendar: Calendar): Calendar {
        val schoolDate = CalendarDate(calendar)
        val gmt8Date = CalendarDate(schoolDate, getTimeZone())
        return gmt8Date.calendar
    }
}
