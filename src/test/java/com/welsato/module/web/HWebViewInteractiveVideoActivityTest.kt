package com.welsato.module.web

import android.app.Activity
import android.content.ContextWrapper
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.event.InteractionVideoChangeEventC
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.store.sp.FeedbackDialogSp
import com.welsato.parent.module.homeworkdetail.feedback.oral.OralFeedbackResultDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The interactive video page opens on its address; a back press asks whether to leave the video
 * rather than leaving, and the dialog's leave button ends the page. Closed after ten seconds of the
 * interaction's play, it asks for feedback on the page below through the correction service.
 */
@RunWith(RobolectricTestRunner::class)
class HWebViewInteractiveVideoActivityTest {

    @Test
    fun backAsksBeforeTheVideoIsLeft() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val url = "https://h5.example/interaction?vid=7"
        HWebViewInteractiveVideoActivity.start(host, url, "Video", "h1", "q1")
        val started = shadowOf(host).nextStartedActivity
        assertEquals(url, started.getStringExtra("extra_content_url"))
        val controller = Robolectric.buildActivity(HWebViewInteractiveVideoActivity::class.java, started).setup()
        val page = controller.get()
        val before = ShadowDialog.getLatestDialog()

        page.onBackPressed()
        // the alerts show on the resumed page once they follow the activities (from their first alert on)
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertNotSame(before, dialog)
        assertFalse(page.isFinishing)

        dialog.findViewById<View>(R.id.alert_button_left).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
    }

    @Test
    fun closingAfterTenSecondsOfPlayAsksForFeedbackOnThePageBelow() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // what the question card keeps for the video's feedback: the question's stem and kind
        FeedbackDialogSp.instance.jsonCache = "3 + 4 = ?"
        FeedbackDialogSp.instance.cacheIndex = 2
        HWebViewInteractiveVideoActivity.start(host, "https://h5.example/interaction?vid=8", "Video", "h1", "q1")
        val controller = Robolectric.buildActivity(HWebViewInteractiveVideoActivity::class.java, shadowOf(host).nextStartedActivity).setup()

        HEventPool.publish(InteractionVideoChangeEventC())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        controller.pause().stop().destroy()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is OralFeedbackResultDialog)
        assertTrue(dialog.isShowing)
        assertEquals(host, generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.first { it is Activity })
    }
}
