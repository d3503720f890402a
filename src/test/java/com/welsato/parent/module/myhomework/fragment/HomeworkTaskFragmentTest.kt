/*
 * Exercises HomeworkTaskFragment on a bare FragmentActivity by calling its rendering methods with
 * hand-built assignment models, with no back end involved. Each test adds the fragment with
 * commitNow so its view exists before any call. The main looper is idled after each call so posted
 * view updates have run. The tests cover the empty card versus the task list, the cost time text
 * of a finished day, and a habit entry that opens and closes HomeworkHabitDialogFragment.
 */
package com.welsato.parent.module.myhomework.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.welsato.android.h.parent.R
import com.welsato.h.model_assignment.proto.Model_Assignment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeworkTaskFragmentTest {

    @Test
    fun showsTheEmptyCardUntilTasksArriveThenListsThemWithTheirCount() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HomeworkTaskFragment()
        // commitNow adds the fragment synchronously, so requireView below does not throw.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val root = fragment.requireView()

        // nothing arranged today: the empty card says so and offers the reminder button
        val none = Model_Assignment.DailyAssignment().apply {
            state = 0
            taskResults = mutableListOf()
        }
        // State 0 with no task results makes renderAssignment return false and show the empty card
        // with its reminder button.
        assertFalse(fragment.renderAssignment(none, false))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.myhomework_tips_homework_today_uncreate),
            root.findViewById<TextView>(R.id.tv_task_describe).text.toString())
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.btn_notify).visibility)
        // The card is taken as the description's parent so its visibility can be checked across
        // both renders.
        val card = root.findViewById<View>(R.id.tv_task_describe).parent as View
        assertEquals(View.VISIBLE, card.visibility)

        // a finished day: both tasks are listed, the card goes and the count row shows
        val done = Model_Assignment.DailyAssignment().apply {
            // State 6 with two of two tasks finished is a finished day. The 1800 duration is not
            // checked here.
            state = 6
            totalTask = 2
            finishTask = 2
            duration = 1800
            taskResults = (0..1).map { i ->
                Model_Assignment.AssignmentTaskResult().apply {
                    index = i
                    displayTitle = "task $i"
                    homework = mutableListOf()
                }
            }.toMutableList()
        }
        // With task results to list, renderAssignment now returns true.
        assertTrue(fragment.renderAssignment(done, false))
        shadowOf(Looper.getMainLooper()).idle()
        // taskAdapter holds one row per task result.
        assertEquals(2, fragment.taskAdapter.data.size)
        assertEquals(View.GONE, card.visibility)
        val count = root.findViewById<TextView>(R.id.tv_homework_count)
        assertEquals(View.VISIBLE, count.visibility)
        assertTrue(count.text.isNotEmpty())
    }

    @Test
    fun aFinishedDayOfAlmostAnHourReadsAsOneHour() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HomeworkTaskFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val done = Model_Assignment.DailyAssignment().apply {
            state = 6
            totalTask = 1
            finishTask = 1
            // 3590 seconds is ten seconds short of an hour. The expected text is 1 hour 0 minutes,
            // so the duration reaches a whole hour instead of being cut to 0 hours 59 minutes.
            duration = 3590
            taskResults = mutableListOf(Model_Assignment.AssignmentTaskResult().apply {
                index = 0
                displayTitle = "task"
                homework = mutableListOf()
            })
        }
        fragment.renderAssignment(done, false)
        shadowOf(Looper.getMainLooper()).idle()

        // !! fails the test if headerView is still null after rendering.
        val costTime = fragment.headerView!!.findViewById<TextView>(R.id.tv_homework_cost_time)
        // The expected text joins the start, hour and minute strings around the numbers 1 and 0.
        assertEquals(activity.getString(R.string.myhomework_format_task_time_start) + "1" + activity.getString(R.string.myhomework_format_task_time_hour)
            + "0" + activity.getString(R.string.myhomework_format_task_time_minute), costTime.text.toString())
    }

    @Test
    fun aHabitOpensItsCardWhichClosesOnItsCross() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HomeworkTaskFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // One habit with no expert info. Its name and desc are what the card must show.
        fragment.showHabitInfo(listOf(Model_Assignment.HabitInfo().apply {
            name = "Sit straight"
            desc = "Back against the chair"
            fullName = "Sit straight"
            expertInfo = mutableListOf()
        }))
        shadowOf(Looper.getMainLooper()).idle()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Exact 1080 by 2400 specs lay out the fragment's outer list and the nested habit list,
        // whose first child is clicked below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2400)

        list.findViewById<RecyclerView>(R.id.rv_good_practice).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single fails if the click opened no card or more than one.
        val card = activity.supportFragmentManager.fragments.filterIsInstance<HomeworkHabitDialogFragment>().single()
        assertEquals("Sit straight", card.requireView().findViewById<TextView>(R.id.tv_habit_title).text.toString())
        assertEquals("Back against the chair", card.requireView().findViewById<TextView>(R.id.tv_habit_desc).text.toString())

        card.requireView().findViewById<View>(R.id.iv_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the cross is clicked and the looper idles, the manager no longer lists the dialog
        // fragment.
        assertTrue(activity.supportFragmentManager.fragments.none { it is HomeworkHabitDialogFragment })
    }
}
