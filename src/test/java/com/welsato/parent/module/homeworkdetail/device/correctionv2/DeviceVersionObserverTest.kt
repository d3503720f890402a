/*
 * Opens homework 7 with the automatic mark hidden, so sending uses the parent's own marks, and
 * serves device version 339. The send button must first ask for the version of device user 9 and
 * show the too-low alert without submitting. Only the alert's right button then sends the manual
 * correction for homework 7.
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

/**
 * Sending the check with the parent's own marks asks the child's device version first: below 340
 * the parent is warned, and "send anyway" sends.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceVersionObserverTest {
    @get:Rule
    val backend = BackendFolder()

    @Test
    fun sendingMarksToAnOldDeviceAsksFirst() {
        val page = openDeviceHomework(backend, shown = false)
        backend.answer("h_cloud/hardw/assignment/temp/device_version", """{"BaseResp":{"StatusCode":0},"version":"339"}""")
        page.findViewById<View>(R.id.fb_send_result).performClick()
        backend.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.alert_title) != null }
        val alert = ShadowDialog.getLatestDialog()
        assertEquals(page.getString(R.string.homeworkdetail_device_device_ver_is_too_low),
            alert.findViewById<TextView>(R.id.alert_title).text.toString())
        assertTrue(backend.requests().single { it.contains("device_version") }.contains("\"deviceUserId\":9"))
        // Nothing may be submitted while the alert is open, because the submit waits for the
        // parent's choice.
        assertTrue(backend.requests().none { it.contains("submit_manual_correction") })

        // The right button is the send-anyway choice, and after it exactly one submit request must
        // appear.
        alert.findViewById<View>(R.id.alert_button_right).performClick()
        backend.waitUntil { backend.requests().any { it.contains("submit_manual_correction") } }
        assertTrue(backend.requests().single { it.contains("submit_manual_correction") }.contains("\"homeworkId\":7"))
    }
}
