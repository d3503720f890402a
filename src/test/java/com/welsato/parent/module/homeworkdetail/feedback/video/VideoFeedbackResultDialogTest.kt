/*
 * Runs the video feedback dialog's "not helpful" path. The tap opens VideoFeedbackInputDialog,
 * text typed there is submitted, and the resulting tracking event is read from a list that
 * EventLogger.init writes into. Idling the main looper after each step lets the dialogs show and
 * dismiss before they are read.
 */
package com.welsato.parent.module.homeworkdetail.feedback.video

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

/** The video's "was this helpful" prompt: "not helpful" opens the reason sheet, whose text is tracked with the video id. */
@RunWith(RobolectricTestRunner::class)
class VideoFeedbackResultDialogTest {
    @Test
    fun notHelpfulAsksForTheReasonAndTracksIt() {
        val events = mutableListOf<Pair<String, JSONObject>>()
        EventLogger.init { name, params -> events.add(name to params) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // "42" is the video id. The from=test pair is expected to be copied into the event's
        // params.
        VideoFeedbackResultDialog(activity, "42", listOf("from" to "test")).show()
        shadowOf(Looper.getMainLooper()).idle()

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rlt_helpless).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails unless the "not helpful" tap replaced the prompt with the input sheet.
        val input = ShadowDialog.getLatestDialog() as VideoFeedbackInputDialog
        input.findViewById<EditText>(R.id.etFeedback).setText("too fast")
        input.findViewById<View>(R.id.tvSubmit).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val params = events.last { it.first == "ai_video_feedback" }.second
        assertEquals("useless", params.getString("result"))
        // Expected value is the typed reason, then "--", then the video id: "too fast" + "--" +
        // "42".
        assertEquals("too fast--42", params.getString("useless_reason_desc"))
        assertEquals("test", params.getString("from"))
        // Submitting is expected to dismiss the input sheet.
        assertFalse(input.isShowing)
    }
}
