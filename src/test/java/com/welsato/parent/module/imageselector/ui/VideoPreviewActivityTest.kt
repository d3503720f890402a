/*
 * Checks the video preview. It is opened from the intent `startUI` fires with a file path, and
 * Robolectric's `VideoView` shadow reports the path it got and its play state. Taps on the content
 * area flip the state between started and paused, and the play icon is hidden while playing and
 * shown otherwise.
 */
package com.welsato.parent.module.imageselector.ui

import android.app.Activity
import android.view.View
import android.widget.VideoView
import com.welsato.android.h.parent.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView

/** The preview of a chosen video: it opens on the video, and a tap on it plays and pauses it. */
@RunWith(RobolectricTestRunner::class)
class VideoPreviewActivityTest {

    @Test
    fun theVideoOpensAndATapPlaysAndPausesIt() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        VideoPreviewActivity.startUI(host, "/sdcard/DCIM/clip.mp4")
        val preview = Robolectric.buildActivity(VideoPreviewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The shadow records the path and play state instead of really decoding video.
        val video = shadowOf(preview.findViewById<VideoView>(R.id.videoView))
        val play = preview.findViewById<View>(R.id.iv_play)
        assertEquals("/sdcard/DCIM/clip.mp4", video.videoPath)
        // Before any tap, nothing plays and the play icon shows.
        assertEquals(View.VISIBLE, play.visibility)

        // The tap goes to the content frame, not the icon, and the state changes at once with no
        // looper idling.
        preview.findViewById<View>(R.id.fl_content).performClick()
        assertEquals(ShadowVideoView.START, video.currentVideoState)
        assertEquals(View.INVISIBLE, play.visibility)

        // A second tap pauses it and shows the icon again.
        preview.findViewById<View>(R.id.fl_content).performClick()
        assertEquals(ShadowVideoView.PAUSE, video.currentVideoState)
        assertEquals(View.VISIBLE, play.visibility)
    }
}
