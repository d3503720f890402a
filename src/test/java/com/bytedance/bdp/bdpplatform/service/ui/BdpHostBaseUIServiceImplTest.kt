/*
 * Robolectric tests of BdpHostBaseUIServiceImpl's modal, date picker and multi-column picker. Each
 * test asks the service to show a dialog on a set-up Activity and finds it with shown(), which
 * drains the main looper and takes the latest AlertDialog. press() then taps the dialog's positive
 * button. Callbacks append strings to heard, which starts empty in every test because JUnit makes
 * a new instance per test.
 */
package com.bytedance.bdp.bdpplatform.service.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpDatePickerCallback
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpMultiPickerCallback
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpShowModalCallback
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpDatePickerConfig
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpModalConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The platform's own UI service: its modal, date picker and multi-column picker answer the script's callbacks. */
@RunWith(RobolectricTestRunner::class)
class BdpHostBaseUIServiceImplTest {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val service = BdpHostBaseUIServiceImpl()
    private val heard = mutableListOf<String>()

    /**
     * Taps the positive button, then drains the main looper so that callbacks posted by the click
     * have run before assertions read heard.
     */
    private fun press(dialog: AlertDialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Drains the looper first, in case the dialog is shown by a posted task. The latest dialog
     * must be an AlertDialog, or the cast throws.
     */
    private fun shown(): AlertDialog {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun theModalTellsWhichButtonWasPressed() {
        // With showCancel(true) the modal has two buttons. The positive one carries the confirm
        // text "Yes", and pressing it must produce only onConfirmClick.
        service.showModal(activity, BdpModalConfig.Builder().setTitle("Submit?").setContent("Three answers").showCancel(true)
            .setConfirmText("Yes").setCancelText("No").build(), object : BdpShowModalCallback {
            override fun onConfirmClick() { heard.add("confirm") }
            override fun onCancelClick() { heard.add("cancel") }
        })
        val modal = shown()
        assertEquals("Yes", modal.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        press(modal)
        assertEquals(listOf("confirm"), heard)
    }

    @Test
    fun theDatePickerAnswersTheChosenDayWithinItsRange() {
        val config = BdpDatePickerConfig().apply {
            // The range runs from 2024-02-10 to 2024-03-05, and the current day 2024-02-28 lies
            // inside it, so confirming without turning the wheels picks that day. The end month is
            // set through the field named endMoth.
            fields = "day"; startYear = 2024; startMonth = 2; startDay = 10; endYear = 2024; endMoth = 3; endDay = 5
            currentYear = 2024; currentMonth = 2; currentDay = 28
        }
        service.showDatePickerView(activity, config, object : BdpDatePickerCallback<String> {
            override fun onDatePicked(year: String, month: String?, day: String?) { heard.add("$year-$month-$day") }
            override fun onCancel() { heard.add("cancel") }
        })
        press(shown())
        // The month comes back as a two-digit string, so month 2 reads 02. Only the first entry of
        // heard is checked.
        assertEquals("2024-02-28", heard.first())
    }

    @Test
    fun theMultiPickerTakesTheScriptsUpdatesWhileItShows() {
        // Two columns with the initial selection (1, 0): Shanghai in the first column and Haidian
        // in the second.
        service.showMultiPickerView(activity, "city", listOf(listOf("Beijing", "Shanghai"), listOf("Haidian")), intArrayOf(1, 0),
            object : BdpMultiPickerCallback {
                override fun onConfirm(selectedIndex: IntArray) { heard.add(selectedIndex.joinToString()) }
                override fun onWheeled(columnIndex: Int, index: Int, item: Any?) {}
                override fun onCancel() { heard.add("cancel") }
            })
        val picker = shown()
        // While the picker shows, column 1 is replaced by two items with index 1 (Xuhui) selected,
        // and the update reports true.
        assertTrue(service.updateMultiPickerView(1, listOf("Pudong", "Xuhui"), 1))
        press(picker)
        // The confirmed indices are 1 from the first column's initial selection and 1 from the
        // update, joined as "1, 1".
        assertEquals("1, 1", heard.first())
        // Once the picker has been confirmed, a further update of the same column returns false.
        assertFalse(service.updateMultiPickerView(1, listOf("Minhang"), 0))
    }
}
