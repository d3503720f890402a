/*
 * Opens homework 7 with its automatic mark shown and picks delete from the toolbar's more menu.
 * After the alert is confirmed, the screen must close, and its remove request must name homework 7
 * and device user 9, the ids that openDeviceHomework puts in the Intent.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv2

import android.view.View
import android.widget.TextView
import com.welsato.android.h.parent.R
import com.welsato.parent.module.homeworkdetail.BackendFolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The device correction screen's menu: delete asks first, then removes the homework and closes. */
@RunWith(RobolectricTestRunner::class)
class DeleteClickAlertTest {
    @get:Rule
    val backend = BackendFolder()

    @Test
    fun theMenusDeleteAsksAndRemovesTheHomework() {
        val page = openDeviceHomework(backend, shown = true)
        page.findViewById<View>(R.id.iv_toolbar_more).performClick()
        var item = ShadowDialog.getLatestDialog().window!!.decorView.withText(page.getString(R.string.homeworkdetail_device_delete))!!
        // The matched TextView is only a label, and climbing to the first ancestor with an Int tag
        // reaches the menu row that takes the click.
        while (item.tag !is Int) item = item.parent as View
        item.performClick()

        backend.waitUntil { ShadowDialog.getLatestDialog().findViewById<View>(R.id.alert_title) != null }
        val alert = ShadowDialog.getLatestDialog()
        assertEquals(page.getString(R.string.homeworkdetail_device_homework_delete_title),
            alert.findViewById<TextView>(R.id.alert_title).text.toString())
        // The reply is set before the confirm click, which is what sends the remove request.
        backend.answer("h_cloud/client/launcher/remove_launcher_children_homework", """{"BaseResp":{"StatusCode":0}}""")
        alert.findViewById<View>(R.id.alert_button_right).performClick()
        backend.waitUntil { page.isFinishing }
        assertTrue(page.isFinishing)
        val remove = backend.requests().single { it.contains("remove_launcher_children_homework") }
        assertTrue(remove, remove.contains("\"id\":7") && remove.contains("\"deviceUid\":9"))
    }
}
