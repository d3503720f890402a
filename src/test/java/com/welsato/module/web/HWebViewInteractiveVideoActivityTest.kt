package com.welsato.module.web

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.welsato.android.h.parent.R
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

/**
 * The interactive video page opens on its address; a back press asks whether to leave the video
 * rather than leaving, and the dialog's leave button ends the page.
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
}
