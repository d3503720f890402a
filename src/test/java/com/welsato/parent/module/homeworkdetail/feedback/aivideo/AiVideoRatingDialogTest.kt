/*
 * Drives the AI video rating dialog through its "not helpful" path and reads the tracking event it
 * logs. EventLogger is pointed at an in-memory list before anything is shown. Each click is
 * followed by idling the main looper so posted work runs and the next dialog appears. The last
 * matching event is then checked field by field.
 */
package com.welsato.parent.module.homeworkdetail.feedback.aivideo

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.welsato.android.h.parent.R
import com.welsato.common.track.EventLogger
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The AI video's rating prompt: "not helpful" opens the reason sheet, whose text is tracked with the question and video ids. */
@RunWith(RobolectricTestRunner::class)
class AiVideoRatingDialogTest {
    @Test
    fun notHelpfulAsksForTheReasonAndTracksIt() {
        val events = mutableListOf<Pair<String, JSONObject>>()
        // EventLogger.init swaps the sink for a lambda that records every event name with its
        // params, so the test can read what the dialogs log.
        EventLogger.init { name, params -> events.add(name to params) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The expected reason "blurry--q1--v9" shows the joining order: the typed text, then the
        // question id "q1", then the video id "v9", separated by "--". The from=test pair should
        // be copied into the params.
        AiVideoRatingDialog(activity, "v9", "q1", listOf("from" to "test")).show()
        shadowOf(Looper.getMainLooper()).idle()

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rlt_helpless).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails if the latest dialog is anything but the feedback sheet, so this line
        // also checks that "not helpful" opened it.
        val input = ShadowDialog.getLatestDialog() as AiVideoFeedbackDialog
        input.findViewById<EditText>(R.id.etFeedback).setText("blurry")
        input.findViewById<View>(R.id.tvSubmit).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // last picks the newest event of that name, in case an earlier step logged one too.
        val params = events.last { it.first == "ai_video_feedback" }.second
        assertEquals("useless", params.getString("result"))
        assertEquals("blurry--q1--v9", params.getString("useless_reason_desc"))
        assertEquals("test", params.getString("from"))
        // Submitting is expected to close the reason sheet.
        assertFalse(input.isShowing)
    }
}
