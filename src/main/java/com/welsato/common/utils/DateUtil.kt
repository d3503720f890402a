/*
 * Turns millisecond timestamps into day checks, day boundaries, duration parts and display
 * strings. Each call builds its own Calendar or SimpleDateFormat in the device's default time
 * zone, so no state is shared and calls can come in any order. Day checks either format both times
 * with a date-only pattern and compare the strings, or reset the time fields to midnight and
 * compare millis. isTimeInSpecDay is built from getTimeStartOfDay and getTimeEndOfDay, and
 * dayOfWeek reads weekday names from app resources through NCAppContext.
 */
package com.welsato.common.utils

import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object DateUtil {
    //是否是今天
    fun isToday(time: Long): Boolean {
        // Both the given time and now are formatted as dates only, so any two moments on the same
        // local date count as equal.
        return isThisTime(Date(time), "yyyy-MM-dd")
    }

    //判断是否是今年
    fun isThisYear(time: Long): Boolean {
        // Locale.CHINA sets calendar conventions only, not the time zone, so the year boundary
        // follows the device's zone.
        val calendar = Calendar.getInstance(Locale.CHINA)
        calendar.setTime(Date(time))
        val thisYear = calendar.get(Calendar.YEAR).toString()
        calendar.setTime(Date())
        val currentYear = calendar.get(Calendar.YEAR).toString()
        return thisYear == currentYear
    }

    fun isYesterday(oneTime: Long): Boolean {
        // Zero is treated as "no time" and returns false, so the 1970 epoch date is never
        // compared.
        if (oneTime == 0L) {
            return false
        }

        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val otherDay: String = dateFormat.format(Date(oneTime))
        val date = Date()
        val cal = Calendar.getInstance()
        cal.time = date
        // Calendar.add rolls over month and year, so on 1 March yesterday becomes the last day of
        // February.
        cal.add(Calendar.DATE, -1)
        val yesterday = dateFormat.format(cal.time)

        return otherDay == yesterday
    }

    private fun isThisTime(date: Date, pattern: String): Boolean {
        val sdf = SimpleDateFormat(pattern)
        val param = sdf.format(date) //参数时间
        val now = sdf.format(Date()) //当前时间
        return param == now
    }

    fun formatTime(time: Long, pattern: String): String {
        // Zero returns the literal "0" instead of a formatted epoch date.
        if(time == 0L){
            return "0"
        }
        val sdf = SimpleDateFormat(pattern)
        return sdf.format(Date(time))
    }

    fun getDurationHMS(time: Long): List<Long>{
        val hms = mutableListOf<Long>()
        // Example: 3,725,000 ms gives 1 hour, leaving 125,000 ms for 2 minutes, leaving 5,000 ms
        // for 5 seconds, so the result is [1, 2, 5].
        hms.add(time / (60 * 60 * 1000))//耗时小时数
        val stamp = time % (60 * 60 * 1000)
        hms.add(stamp / (60 * 1000))//耗时分钟数
        val mill = stamp % (60 * 1000)
        hms.add(mill / 1000//耗时秒数
        )
        return hms
    }

    fun dayOfWeek(): String {
        val dateFormatSymbols: DateFormatSymbols = DateFormatSymbols()
        dateFormatSymbols.weekdays =
            NCAppContext.getAppContext().resources.getStringArray(R.array.weekdays)
        val calendar = Calendar.getInstance()
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so index 0 to 6 is used and the resource array
        // must start with Sunday.
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        return dateFormatSymbols.weekdays.get(dayOfWeek - 1)
    }

    fun getZeroMillisecondOfADay(time: Long): Long{
        val calendar = Calendar.getInstance()
        // The input is in seconds, not millis, and the result is in millis. For example, 86,400
        // becomes 86,400,000 ms and is then cut back to local midnight.
        calendar.time = Date(time * 1000)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    fun formatDurationTime(duration: Long): String {
        // Minutes are not capped at 60. Example: 3,725,000 ms gives 62 minutes and 3,725 − 3,720 =
        // 5 seconds, shown as "62:05".
        return java.lang.String.format(Locale.getDefault(),"%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(duration),
            TimeUnit.MILLISECONDS.toSeconds(duration) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)))
    }


    fun isTimeInSpecDay(time: Long, dayWithTime: Long): Boolean{
        val dayStartTime = getTimeStartOfDay(dayWithTime)
        // The end is taken from the day's start, so both bounds fall on the same local day and the
        // range includes both ends.
        val endStartTime = getTimeEndOfDay(dayStartTime)
        return time in dayStartTime..endStartTime
    }

    fun getTimeStartOfDay(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    fun getTimeEndOfDay(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        // The last millisecond of the day is used so that an inclusive range covers the whole day.
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        return calendar.timeInMillis
    }

    /**
     * 获得calendar当天0:00的毫秒
     */
    fun getStartOfDayInMillisecond(calendar: Calendar): Long {
        return getStartOfDay(calendar).timeInMillis
    }

    fun getStartOfDay(calendar: Calendar): Calendar {
        // The calendar is cloned so the caller's calendar is left unchanged.
        val today: Calendar = calendar.clone() as Calendar
        today.set(Calendar.HOUR_OF_DAY, 0)
        today.set(Calendar.MINUTE, 0)
        today.set(Calendar.SECOND, 0)
        today.set(Calendar.MILLISECOND, 0)
        return today
    }

    fun isSameDayInChina(millisDayA: Long, millisDayB: Long): Boolean{
        // Both times are cut to local midnight in the default zone, so the midnights are equal
        // only on the same date.
        val caleA = Calendar.getInstance(Locale.CHINA)
        caleA.timeInMillis = millisDayA
        caleA.set(Calendar.HOUR_OF_DAY, 0)
        caleA.set(Calendar.MINUTE, 0)
        caleA.set(Calendar.SECOND, 0)
        caleA.set(Calendar.MILLISECOND, 0)

        val caleB = Calendar.getInstance(Locale.CHINA)
        caleB.timeInMillis = millisDayB
        caleB.set(Calendar.HOUR_OF_DAY, 0)
        caleB.set(Calendar.MINUTE, 0)
        caleB.set(Calendar.SECOND, 0)
        caleB.set(Calendar.MILLISECOND, 0)
        return caleA.timeInMillis == caleB.timeInMillis
    }

    fun isLatestWeek(millsDayA: Long, millsDayB: Long): Boolean{
        val subMills = millsDayA - millsDayB
        //一天的毫秒数
        val millSeconds: Long = 24 * 60 * 60 * 1000
        // Integer division truncates and abs ignores order. A gap of 7.9 days counts as 7 and
        // passes, while exactly 8 days fails.
        return abs(subMills) / millSeconds <= 7
    }

    fun formatTimeStyle1(timeMills: Long): String {
        val caleA = Calendar.getInstance(Locale.CHINA)
        caleA.timeInMillis = System.currentTimeMillis()
        val caleB = Calendar.getInstance(Locale.CHINA)
        caleB.timeInMillis = timeMills
        val year = caleB.get(Calendar.YEAR)
        val month = caleB.get(Calendar.MONTH) + 1 //一月 为0
        val day = caleB.get(Calendar.DAY_OF_MONTH)
        return if(caleA.get(Calendar.YEAR) == caleB.get(Calendar.YEAR)){
            val dateStr = if(caleA.get(Calendar.DAY_OF_YEAR) == caleB.get(Calendar.DAY_OF_YEAR)){
                "今天"
            }else if(caleA.get(Calendar.DAY_OF_YEAR) - 1 == caleB.get(Calendar.DAY_OF_YEAR)){
                "昨天"
            } else{
                month.toString() + "月" + day.toString() + "日"
            }
            val hour = caleB[Calendar.HOUR_OF_DAY]
            val minute = caleB[Calendar.MINUTE]
            // Hour and minute are padded to two digits, so 9:05 gives "09:05". Times from another
            // year show only the date, with no time.
            dateStr + " " + (if (hour < 10) "0$hour" else hour.toString()) + ":" + (if (minute < 10) "0$minute" else minute.toString())
        } else {
            year.toString() + "年" + month.toString() + "月" + day.toString() + "日"

        }
    }
}
