/*
 * Stacks a header row above a week pager in a vertical layout, and passes touches on the header to
 * the pager. Per-day hint flags are stored in a cache keyed by year and week, pushed into the
 * pager's week views, and reused when the pager refreshes at its edges. Selecting a date tells the
 * listener, moves the pager to that date's week and recomputes which header cell marks today.
 */
package com.welsato.parent.module.basebiz.widget.week

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.collection.ArrayMap
import androidx.core.util.forEach
import androidx.viewpager.widget.ViewPager
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.TrackMarker
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

class WeekCalendarView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : LinearLayout(context, attributeSet) {
    private val config = WeekConfig(context, attributeSet)

    private val headerView = WeekHeaderView(context, config)
    val pager = WeekPager(context, config)
    private val hintCache = HintCache(config.weekStart)
    var calendarListener: CalendarListener? = null
        set(value) {
            field = value
            // The pager gets the same listener, so clicks inside week views reach the same
            // callback as the selections made here.
            pager.setOnCalendarClickListener(value)
        }

    /**
     * Three levels of arrays, all nullable: year, then up to 54 week slots, then 7 day slots. A
     * null day means no hint has been recorded for it.
     */
    internal class HintCache(private val weekStart: Int) : HintProvider {
        // year -> week of year -> day of week
        private val monthHints = ArrayMap<Int, Array<Array<Boolean?>?>>(1)

        fun setHint(calendar: Calendar, hasHint: Boolean) {
            val (year, week, dayOfWeek) = getWeekInfo(calendar, weekStart)
            ensureMonth(year, week)
            // dayOfWeek is taken as 1..7 and stored at index 0..6. A week outside 0..53 would
            // throw on the array access.
            monthHints[year]!![week]!![dayOfWeek - 1] = hasHint
        }

        override fun getHints(calendar: Calendar): Array<Boolean?> {
            val (year, week, _) = getWeekInfo(calendar, weekStart)
            ensureMonth(year, week)
            // Returns the stored array itself, so later setHint calls for that week show up in
            // arrays already handed out.
            return monthHints[year]!![week]!!
        }

        fun clear() {
            monthHints.clear()
        }

        /**
         * Creates the year and week arrays only on first use, so reads and writes never see a null
         * slot.
         */
        private fun ensureMonth(year: Int, week: Int) {
            if (monthHints[year] == null) {
                monthHints[year] = arrayOfNulls(54)
            }
            val weeks = monthHints[year]!!
            if (weeks[week] == null) {
                weeks[week] = arrayOfNulls<Boolean>(7)
            }
        }
    }

    internal val onPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            TrackMarker.mark("week")
            val weekView = pager.weekViews.get(position)
            // The view for this page may not exist yet. The whole method, including the track
            // mark, runs again after 50 ms until it does.
            if (weekView == null) {
                postDelayed(object : Runnable {
                    override fun run() {
                        onPageSelected(position)
                    }
                }, 50)
            } else {
                val selectDate = weekView.selectedDate
                calendarListener?.onDateSelected(getYear(selectDate), getMonth(selectDate), getDay(selectDate))
                // The header's today marker follows the first date of the newly shown week.
                updateToday(weekView.firstDate)
            }
            HLogger.tag("WeekCalendarView").i { "WeekCalendarView.onPageSelected: " + TrackMarker.dump("week") }
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Idle state with the pager outside items 1..5: refresh with the cached hints so
            // paging can continue past the edge.
            if (state == ViewPager.SCROLL_STATE_IDLE && (pager.currentItem < 1 || pager.currentItem > 5)) {
                // 已经是第一个 或 已经是最后一个
                pager.refresh(hintProvider = hintCache)
            }
        }
    }

    init {
        orientation = VERTICAL
        addView(headerView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, config.headerHeight))
        pager.attach(this)
        addView(pager, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, config.pagerHeight))

        // Swipes that start on the header are fed to the pager, so the header pages the weeks too.
        // The pager's result decides whether the event is consumed.
        headerView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                return pager.dispatchTouchEvent(event)
            }
        })
    }

    fun setHints(hasHintDate: List<Pair<Calendar, Boolean>>) {
        val weekMap = HashMap<Int, Calendar>()
        for (weekHasHint in hasHintDate) {
            hintCache.setHint(weekHasHint.first, weekHasHint.second)
            val week = getWeekInfo(weekHasHint.first, config.weekStart)
            // The key is year * 100 + week. For example, week 5 of 2024 gives 202405. Each week
            // keeps only the last date seen for it.
            weekMap[week.first * 100 + week.second] = weekHasHint.first
        }
        HLogger.tag("WeekCalendarView").d {
            "WeekCalendarView.setHints: weeks: " + weekMap.size + ", day: " + hasHintDate.size
        }
        for (oneWeek in weekMap.entries) {
            // Every cached week view gets the call for every distinct week, so the work grows with
            // weeks times views.
            pager.weekViews.forEach { key: Int, view: WeekView? ->
                view?.apply {
                    updateHints(getWeekStart(oneWeek.value), hintCache.getHints((oneWeek.value)))
                }
            }
        }
    }

    fun reset() {
        // Hints are cleared before the pager resets, so the views' refresh cannot pick up old
        // flags.
        hintCache.clear()
        pager.reset()
        pager.weekViews.forEach { key, view -> view?.refresh() }
    }

    fun selectDate(year: Int, month: Int, day: Int) {
        calendarListener?.onDateSelected(year, month, day)
        val calendar = Calendar.getInstance(Locale.CHINA)
        // The month is zero-based, as in Calendar.set. Milliseconds are not reset by this call.
        calendar.set(year, month, day, 0, 0, 0)
        // Reading timeInMillis makes the calendar recompute its fields after set.
        calendar.timeInMillis
        showDate(calendar)
    }

    fun setSelectedDate(date: Calendar) {
        calendarListener?.onDateSelected(getYear(date), getMonth(date), getDay(date))
        showDate(date)
    }

    private fun showDate(calendar: Calendar) {
        val weekStart = getWeekStart(calendar)
        pager.setCurrentDate(calendar, weekStart)
        updateToday(weekStart)
    }

    private fun updateToday(calendar: Calendar?) {
        if (calendar != null) {
            val today = config.today
            // Checks whether today lies in [weekStart, weekStart + 7). For a week starting on the
            // 3rd, today being the 5th is inside and gets its day index. Otherwise 0 is passed,
            // and a null week changes nothing.
            if (today.compareTo(calendar) >= 0 && today.compareTo(addDays(calendar, 7)) < 0) {
                headerView.setToday(getDayIndex(today))
            } else {
                headerView.setToday(0)
            }
        }
    }

    /**
     * Returns the same cache instance that the edge refresh uses.
     */
    internal fun getHintProvider(): HintProvider {
        return this.hintCache
    }

    companion object
}
