/*
 * Builds the video view in a resumed activity and adds background, title bar, center control and
 * bottom layers. It then binds a video model with two definitions at Standard and drives the
 * player through the layers. The steps are two center taps, one definition tap, a seek to 10 s,
 * and a call to c(). The test then checks the ordered event list, the engine's recorded calls and
 * the progress saved for the video id.
 */
package com.fenrozo.common.video.view

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.fenrozo.common.video.model.VideoInfo
import com.fenrozo.common.video.progress.VideoProgressManager
import com.fenrozo.common.video.view.layer.BaseBgLayer
import com.fenrozo.common.video.view.layer.BaseBottomLayer
import com.fenrozo.common.video.view.layer.BaseCenterControlLayer
import com.fenrozo.common.video.view.layer.BaseTitleBarLayer
import com.fenrozo.common.video.view.layer.TitleBarListener
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.model.VideoModel
import com.ss.ttvideoengine.model.VideoRef
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The player with the layers that the teaching-video screen adds: play, pause, definition, seek and the saved progress. */
@RunWith(RobolectricTestRunner::class)
class LegendVideoViewTest {
    @Test
    fun layersDriveThePlayerAndReleaseSavesTheProgress() {
        // The activity is only created here, so the view can become its content before start,
        // resume and visible.
        val controller = Robolectric.buildActivity(Activity::class.java).create()
        val view = LegendVideoView(controller.get())
        controller.get().setContentView(view)
        controller.start().resume().visible()

        val events = mutableListOf<String>()
        val center = BaseCenterControlLayer(object : BaseCenterControlLayer.ControlListener {
            override fun onPauseClick() { events.add("pause") }
            override fun onPlayClick() { events.add("play") }
            override fun onReplayClick() { events.add("replay") }
        })
        val title = BaseTitleBarLayer(object : TitleBarListener {
            override fun onSettingChanged(speed: String, quality: Resolution, position: Long) {
                events.add("quality $quality")
            }
            override fun onBackClick() {}
        })
        view.addLayers(BaseBgLayer(), title, center, BaseBottomLayer())
        view.setVideoPlayListener(object : VideoPlayListener {
            override fun onPlay() { events.add("playing") }
        })
        val ref = VideoRef()
        // The video list has two bitrate entries; after the definition tap the state must read
        // High.
        ref.extractFields(JSONObject("""{"video_id":"v1","video_duration":30,"video_list":[
            {"bitrate":300000,"definition":"360p"},{"bitrate":500000,"definition":"480p"}]}"""))
        val model = VideoModel()
        model.setVideoRef(ref)
        view.bindVideoConfig(VideoConfig(VideoInfo("v1", model), resolution = Resolution.Standard))

        center.onClick()
        // idleFor(ZERO) runs the tasks already due on the main looper without moving the clock,
        // before k() is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ZERO)
        assertTrue(view.k())
        center.onClick()
        assertTrue(view.l())
        // the title bar's definition button switches to the next definition that the video has
        (title.mRoot!!.getChildAt(1) as TextView).performClick()
        assertEquals(Resolution.High, view.videoStateInquirer.h())
        view.seekTo(10000)
        view.c()

        shadowOf(Looper.getMainLooper()).idle()
        // The expected order: the play listener's playing comes before the center layer's play and
        // pause reports, and the title bar's quality change comes last.
        assertEquals(listOf("playing", "play", "pause", "quality High"), events)
        // containsAll ignores order and extra calls; only these three must appear in the engine's
        // log.
        assertTrue(view.videoEngine.calls.containsAll(listOf("configResolution Standard", "configResolution High", "releaseAsync")))
        // The seek point, 10000 ms, must be saved under v1 after c() and the looper idle.
        assertEquals(10000L, VideoProgressManager.getProgress("v1"))
    }
}
