/*
 * Checks that FeedbackService.openSubmitFeedbackPage starts HWebViewActivity on the given host,
 * with a URL built from the source, the QrID's number and the payload.
 */
package com.welsato.parent.module.feedback.serviceimpl

import android.app.Activity
import com.welsato.module.web.HWebViewActivity
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.feedback.api.FeedbackService
import com.welsato.parent.module.feedback.api.QrID
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedbackServiceImplTest {

    /** As the oral arithmetic practice asks for it: the form page carries its source, question type and payload. */
    @Test
    fun theSubmitPageOpensWithItsSourceTypeAndPayload() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        load(FeedbackService::class.java).openSubmitFeedbackPage(
            host, QrID.ORAL_CALCULATION_FEEDBACK, "math_cal_going", JSONObject().put("q", "1+1"), null
        )

        val started = shadowOf(host).nextStartedActivity
        assertEquals(HWebViewActivity::class.java.name, started.component!!.className)
        // The source and qr_id come first, and the payload follows as raw JSON text with its
        // quotes and braces left unescaped.
        assertEquals(
            "https://h5.webapp.example/fe_page/parent_feedback/feedback_submit?source=math_cal_going&qr_id=34092&extra_params={\"q\":\"1+1\"}",
            started.getStringExtra("extra_content_url")
        )
    }
}
