package com.welsato.parent.module.feedback

import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Formats are built once from string resources when this object is first used.
 */
object FeedbackTimeFormatter {

    private val todayFormat = SimpleDateFormat(NCAppContext.getAppContext().getString(R.string.feedback_time_format_today))
    private val thisYearFormat = SimpleDateFormat(NCAppContext.getAppContext().getString(R.string.feedback_time_format_yesterday))
    private val defaultFormat = SimpleDateFormat(NCAppContext.getAppContext().getString(R.string.feedback_time_format_default_timestamp))

    /**
     * Picks the format by age: today's format for today, "昨天" plus today's format for yesterday,
     * the this-year format within the current year, the default format otherwise.
     */
    @JvmStatic
    fun formatFeedbackTime(timestamp: Long): String {
        // Midnight today in the device's default time zone.
        val todayCalendar = Calendar.getInstance()
        todayCalendar.set(Calendar.HOUR_OF_DAY, 0)
        todayCalendar.set(Calendar.MINUTE, 0)
        todayCalendar.set(Calendar.SECOND, 0)
        todayCalendar.set(Calendar.MILLISECOND, 0)
        val todayStart = todayCalendar.timeInMillis
        val date = Date(timestamp)

        return when {
            timestamp >= todayStart -> {
                todayFormat.format(date)
            }
            // Here the boundary is 86,400,000 ms before midnight. A time exactly at midnight today
            // falls into the branch above.
            timestamp > todayStart - 24 * 3600 * 1000L -> {
                "昨天 ${todayFormat.format(date)}"
            }
            else -> {
                // Day 1 is the first day of the current year, so the boundary
                // is that day's midnight.
                todayCalendar.set(Calendar.DAY_OF_YEAR, 1)
                if (timestamp >= todayCalendar.timeInMillis) {
                    thisYearFormat.format(date)
                } else {
                    // The Long is formatted as epoch milliseconds.
                    defaultFormat.format(timestamp)
                }
            }
        }
    }
}
