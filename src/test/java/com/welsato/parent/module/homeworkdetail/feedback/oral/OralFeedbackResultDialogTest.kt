/*
 * Shows the oral-arithmetic feedback dialog, taps "helpful" and checks two things: the logged
 * event and a flag persisted in FeedbackDialogSp. The logger is swapped for a list first. The main
 * looper is idled after showing and after the tap so queued work runs before the asserts.
 */
package com.welsato.parent.module.homeworkdetail.feedback.oral

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.welsato.android.h.parent.R
import com.welsato.common.track.EventLogger
import com.welsato.parent.module.basebiz.store.sp.FeedbackDialogSp
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The oral-arithmetic video prompt: "helpful" is tracked with the item and remembers the item type as shown. */
@RunWith(RobolectricTestRunner::class)
class OralFeedbackResultDialogTest {
    @Test
    fun helpfulIsTrackedAndTheTypeRemembered() {
        val events = mutableListOf<Pair<String, JSONObject>>()
        EventLogger.init { name, params -> events.add(name to params) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The item type 7 is passed as a number but is expected back in the event as the string
        // "7". "2+2" should arrive unchanged as item_name.
        OralFeedbackResultDialog(activity, 7, "2+2", "q5").show()
        shadowOf(Looper.getMainLooper()).idle()

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rlt_helpful).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // last picks the newest event of that name, so any earlier event with the same name does
        // not interfere.
        val params = events.last { it.first == "ai_video_feedback" }.second
        assertEquals("helpful", params.getString("result"))
        assertEquals("2+2", params.getString("item_name"))
        assertEquals("7", params.getString("second_item_type"))
        // The same type 7 is the key read back from FeedbackDialogSp, so the "helpful" tap is
        // expected to have stored it there.
        assertTrue(FeedbackDialogSp.instance.isInteractionVideoShown(7))
    }
}
