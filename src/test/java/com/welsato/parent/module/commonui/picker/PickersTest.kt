/*
 * Drives the two bottom-sheet pickers on Robolectric by simulating finger drags on their wheels.
 * Each test builds a sheet with its builder, idles the main looper so the fragment is added, finds
 * the fragment by its class-name tag, and reads the wheels from the picker's panel controller. The
 * time-picker test scrolls the day, hour and minute wheels and checks the values passed to the
 * confirm listener. The year-month test checks the order of years and months, a change of year,
 * the confirm result, and then cancel on a second sheet.
 */
package com.welsato.parent.module.commonui.picker

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.picker.specitytimepicker.SpecifyDataTimePicker
import com.welsato.parent.module.commonui.picker.specitytimepicker.bean.SpecifyYearMonthBean
import com.welsato.parent.module.commonui.picker.specitytimepicker.view.SpecifyYearMonthBottomActionSheetFragment
import com.welsato.parent.module.commonui.picker.specitytimepicker.view.SpecifyYearMonthBuilder
import com.welsato.parent.module.commonui.picker.timepicker.UDTimePicker
import com.welsato.parent.module.commonui.picker.timepicker.impl.action.TimePickerBottomSheet
import com.welsato.parent.module.commonui.picker.timepicker.impl.action.TimePickerBuilder
import com.welsato.parent.module.commonui.picker.timepicker.impl.base.WheelView
import com.welsato.parent.module.commonui.picker.timepicker.impl.data.PickerModel
import com.welsato.parent.module.commonui.picker.util.CalendarDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class PickersTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own activity and
     * fragment manager.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** Drags a wheel up by the given number of rows, as a finger would. */
    private fun scroll(wheel: WheelView, rows: Int) {
        // The drag length assumes each wheel row is 40 dp tall, converted to pixels with the
        // screen density; for example, two rows at density 1.5 is 120 px.
        val rowHeight = 40 * wheel.resources.displayMetrics.density
        val t = SystemClock.uptimeMillis()
        // A down at y 300 and an up 50 ms later at 300 minus the row distance make an upward drag
        // of that many rows; a negative row count drags downward instead.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 300f, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10f, 300f - rows * rowHeight, 0))
    }

    @Test
    fun timePickerShowsItsTitleAndReportsTheChosenDayAndTime() {
        val picked = mutableListOf<List<Int>>()
        // This mode gives three wheels, month-day, hour and minute, and interval 5 makes the
        // minute wheel step by five. CalendarDate months here are one-based, so month 3 is March.
        TimePickerBuilder(activity)
            .pickerViewMode(PickerModel.MONTHDAY_HOUR_MINUTE_24H)
            .titleText("Remind me")
            .interval(5)
            .setBeginDate(CalendarDate(2026, 3, 30, 0, 0, 0))
            .setEndDate(CalendarDate(2026, 4, 30, 0, 0, 0))
            .setSelectedDate(CalendarDate(2026, 3, 31, 8, 10, 0).calendar)
            .timePickerActonListener(object : TimePickerBuilder.TimePickerActonListener {
                override fun onClickBottomAction(panel: BottomSheetDialogFragment, year: Int, monthOfYear: Int, dayOfMonth: Int, hourOfDay: Int, minute: Int) {
                    picked.add(listOf(year, monthOfYear, dayOfMonth, hourOfDay, minute))
                }
            })
            .show()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag(TimePickerBottomSheet::class.java.name) as TimePickerBottomSheet
        val view = sheet.requireView()
        assertEquals("Remind me", view.findViewById<TextView>(R.id.titleTextView).text.toString())
        val wheels = view.findViewById<UDTimePicker>(R.id.timePicker).panelController.pickerViewList
        // The wheels start on the selected date: day 3月31日, hour 8, minute 10.
        assertEquals(listOf("3月31日", "8", "10"), wheels.map { it.adapter.getItem(it.currentItem).toString() })

        // one day on, two hours on, one step of five minutes on
        scroll(wheels[0], 1)
        // Two hours on from 8 gives 10.
        scroll(wheels[1], 2)
        // One five-minute step on from 10 gives 15.
        scroll(wheels[2], 1)
        // Confirm should report 31 March plus one day, that is 1 April, at 10:15.
        view.findViewById<TextView>(R.id.bottomActionView).performClick()
        // the month is given zero-based, as Calendar.MONTH is
        assertEquals(listOf(listOf(2026, Calendar.APRIL, 1, 10, 15)), picked)
    }

    @Test
    fun yearMonthPickerOffersTheGivenMonthsAndReportsTheChoiceOrCancel() {
        val results = mutableListOf<String>()
        val listener = object : SpecifyYearMonthBuilder.SpecifyYearMonthClickListener {
            override fun onCancel() {
                results.add("cancel")
            }

            override fun onClickBottom(year: Int, month: Int) {
                results.add("$year-$month")
            }
        }
        // 2025 offers months 9 and 11, and 2026 offers months 2 and 1; the current date below
        // picks 2025.
        val data = listOf(SpecifyYearMonthBean(2025, mutableListOf(9, 11)), SpecifyYearMonthBean(2026, mutableListOf(2, 1)))
        SpecifyYearMonthBuilder(activity).setTitle("Submitted in").setData(data)
            .setCurrent(CalendarDate(2025, 11, 1, 0, 0, 0)).setListener(listener).show()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager
            .findFragmentByTag(SpecifyYearMonthBottomActionSheetFragment::class.java.name)!!
        val view = sheet.requireView()
        assertEquals("Submitted in", view.findViewById<TextView>(R.id.spc_tv_title).text.toString())
        val wheels = view.findViewById<SpecifyDataTimePicker>(R.id.spc_timepicker).panelController.pickerViewList
        // the newest year first, and its months newest first
        assertEquals(listOf("2026年", "2025年"), (0 until wheels[0].adapter.itemsCount).map { wheels[0].adapter.getItem(it) })
        // With 2026 listed first, setCurrent's year 2025 puts the year wheel on the second row.
        assertEquals("2025年", wheels[0].adapter.getItem(wheels[0].currentItem))

        // the year before the chosen one is on the previous row; its months replace 2025's
        scroll(wheels[0], -1)
        // take(1) keeps each label's leading digit, so 2026's months read 2 then 1.
        assertEquals(listOf("2", "1"), (0 until wheels[1].adapter.itemsCount).map { wheels[1].adapter.getItem(it).toString().take(1) })
        view.findViewById<TextView>(R.id.spc_btn_confirm).performClick()
        // The month wheel's current row after the year change is 2, so confirm reports 2026-2.
        assertEquals(listOf("2026-2"), results)

        // The second sheet has no title and no current date; the first sheet's fragment may still
        // be in the manager, so the newest instance is taken with last().
        SpecifyYearMonthBuilder(activity).setData(data).setListener(listener).show()
        shadowOf(Looper.getMainLooper()).idle()
        val again = activity.supportFragmentManager.fragments
            .filterIsInstance<SpecifyYearMonthBottomActionSheetFragment>().last()
        // The close icon reports cancel instead of a choice, and it is appended after the earlier
        // result.
        again.requireView().findViewById<TextView>(R.id.spc_icv_close).performClick()
        assertEquals(listOf("2026-2", "cancel"), results)
    }
}
