/*
 * Opens the error activity, taps its confirm button and checks that the tap logs one event name
 * and finishes the page.
 */
package com.welsato.parent.module.homeworksubmit.widget

import android.view.View
import com.welsato.android.h.parent.R
import com.welsato.common.track.EventLogger
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The failed photo-search page: its retake button logs the click and leaves the page. */
@RunWith(RobolectricTestRunner::class)
class PhotoSearchErrorActivityTest {
    @Test
    fun retakeLogsTheClickAndClosesThePage() {
        val events = mutableListOf<String>()
        // Collects only event names; the parameters are ignored.
        EventLogger.init { name, _ -> events.add(name) }
        val activity = Robolectric.buildActivity(PhotoSearchErrorActivity::class.java).setup().get()
        // The page is not finishing before the tap, so finishing after it is the tap's doing.
        assertFalse(activity.isFinishing)

        activity.findViewById<View>(R.id.fb_confirm).performClick()

        assertTrue(events.contains("re_photo_take_click"))
        assertTrue(activity.isFinishing)
    }
}
