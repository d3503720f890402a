package com.welsato.module.legendvideo.view

import android.app.Activity
import android.os.Looper
import android.view.View
import com.ss.ttvideoengine.Resolution
import com.welsato.module.legendvideo.b.VideoResumeManager
import com.welsato.module.legendvideo.model.LegendVideoModel
import com.welsato.module.legendvideo.view.layer.BaseBgLayer
import com.welsato.module.legendvideo.view.layer.VisibilityControlLayer
import com.welsato.parent.inittask.VideoSDKInitTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The video view as PlayVideoActivity uses it: add layers, bind a model, play, pause and release. */
@RunWith(RobolectricTestRunner::class)
class LegendVideoViewTest {
    @Test
    fun playsTheBoundModelThroughTheEngineAndTellsItsListener() {
        VideoSDKInitTask().run()
        val controller = Robolectric.buildActivity(Activity::class.java).create()
        val view = LegendVideoView(controller.get())
        controller.get().setContentView(view)
        controller.start().resume().visible()
        shadowOf(Looper.getMainLooper()).idle()

        view.addLayers(BaseBgLayer())
        // the control layer registers with the view's one visibility control layer
        assertTrue(view.a(20200203) is VisibilityControlLayer)
        val background = view.getChildAt(0)

        val events = mutableListOf<String>()
        view.videoLogListener = object : PlayerControl {
            override fun show() { events.add("show") }
            override fun setAlpha(alpha: Float) {}
            override fun setProgress(progress: Int) {}
            override fun seekTo(progress: Long) {}
            override fun setVideoId(videoId: String) {}
            override fun playVideo(videoId: String, duration: Int, position: Int, flag: Int, resolution: Resolution) {}
            override fun playLocal(videoId: String, duration: Int, position: Int, resolution: Resolution, width: Int, height: Int) {
                events.add("end $videoId $duration $resolution $width")
            }
            override fun playModel(videoId: String, position: Long, flag: String, resolution: Resolution) {
                events.add("start $videoId $position $flag $resolution")
            }
            override fun setVolume(leftVolume: Boolean, rightVolume: Float) { events.add("paused at $rightVolume") }
            override fun resume() { events.add("released") }
        }
        view.bindVideoConfig(VideoConfig().apply {
            resolution = Resolution.High
            videoModel = LegendVideoModel.parseVideoModel(
                """{"video_id":"v1","video_duration":30,"video_list":[{"bitrate":500000,"definition":"480p","file_hash":"h1"}]}"""
            )
        })

        background.visibility = View.GONE
        view.a()
        assertTrue(view.k())
        // prepared and started: the background layer shows
        assertEquals(View.VISIBLE, background.visibility)
        view.b()
        assertTrue(view.l())
        view.c()

        assertEquals(listOf("start v1 30000 1.0 High", "show", "paused at 0.0", "end v1 30000 High 0", "released"), events)
        assertEquals(listOf("create 0", "setIntOption 17 1", "setIntOption 33 1", "setIntOption 160 1", "setIntOption 329 1",
            "source model v1", "configResolution High", "setStartTime 0", "play", "pause", "releaseAsync"), view.videoEngine.calls)
        // a pause this early (under the 5 % mark) stores position 0, so the next play starts over
        assertEquals(0L, VideoResumeManager.getPosition("v1"))
    }
}
