/*
 * Follows the teaching video prompt from its "not helpful" tap into PoolVideoFeedbackDialog and
 * checks two events. "video_teaching_feedback" is logged for the tap, and "feedback_pool" for the
 * submitted reason. EventLogger records into a list, and the main looper is idled after each step
 * so the next dialog is showing before it is read.
 */
package com.welsato.parent.module.homeworkdetail.videofeedback

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.welsato.android.h.parent.R
import com.welsato.common.track.EventLogger
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The teaching video's prompt: "not helpful" is tracked, then the pool sheet tracks the reason with the video id. */
@RunWith(RobolectricTestRunner::class)
class VideoTeachingFeedbackDialogTest {
    @Test
    fun notHelpfulOpensThePoolSheetWhichTracksTheReason() {
        val events = mutableListOf<Pair<String, JSONObject>>()
        EventLogger.init { name, params -> events.add(name to params) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // "v3" is the video id. The from=test pair is expected to reach the pool event's params.
        VideoTeachingFeedbackDialog(activity, "v3", listOf("from" to "test")).show()
        shadowOf(Looper.getMainLooper()).idle()

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rlt_helpless).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Read before the pool sheet is touched, so this checks the tap's own event.
        assertEquals("useless", events.last { it.first == "video_teaching_feedback" }.second.getString("result"))
        // The cast fails unless the tap opened the pool sheet.
        val pool = ShadowDialog.getLatestDialog() as PoolVideoFeedbackDialog
        pool.findViewById<EditText>(R.id.etFeedback).setText("too fast")
        pool.findViewById<View>(R.id.tvSubmit).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val params = events.last { it.first == "feedback_pool" }.second
        // The reason is joined to the video id with "--": "too fast" + "--" + "v3".
        assertEquals("too fast--v3", params.getString("question_content"))
        // function records "video_teaching" as the source of the pool feedback.
        assertEquals("video_teaching", params.getString("function"))
        assertEquals("test", params.getString("from"))
    }
}
