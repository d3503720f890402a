/*
 * Drives LegendVideoView inside a Robolectric activity through the layers each test adds, then
 * checks three things: the layers' views as playback changes, the labels recorded by a
 * PlayerControl listener, and the call list kept by view.videoEngine. Every test builds its view
 * with pageView and binds a VideoConfig whose model is parsed from a one-entry JSON video list.
 * Each test also idles the main looper so that posted work and timers run before its asserts.
 */
package com.welsato.module.legendvideo.view

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import com.welsato.android.h.parent.R
import com.welsato.module.legendvideo.dialog.SettingDialog
import com.ss.ttvideoengine.Resolution
import com.welsato.module.legendvideo.b.VideoResumeManager
import com.welsato.module.legendvideo.model.LegendVideoModel
import com.welsato.module.legendvideo.view.layer.BaseBgLayer
import com.welsato.module.legendvideo.view.layer.CenterPlayLayer
import com.welsato.module.legendvideo.view.layer.TitleLayer
import com.welsato.module.legendvideo.view.layer.VideoControlPanelLayer
import com.welsato.module.legendvideo.view.layer.VisibilityControlLayer
import com.welsato.parent.inittask.VideoSDKInitTask
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The video view as PlayVideoActivity sets it up: its layers, a bound model, play, pause, seek and release. */
@RunWith(RobolectricTestRunner::class)
class LegendVideoViewTest {
    /**
     * Runs the main-looper tasks that fall due within ms of fake time; with the default 0, only
     * work that is already due runs.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The view on a shown page, with the page's layers. */
    private fun pageView(vararg layers: com.ss.android.videoshop.h.a.a_2): LegendVideoView {
        // The video SDK init task runs before any view is built in each test.
        VideoSDKInitTask().run()
        val controller = Robolectric.buildActivity(Activity::class.java).create()
        val view = LegendVideoView(controller.get())
        controller.get().setContentView(view)
        // The activity is taken to started, resumed and visible, and the looper is idled, before
        // any layer is added, so the layers join a view that is already on a shown page.
        controller.start().resume().visible()
        idle()
        // BaseBgLayer always goes first, followed by the given layers in their order.
        view.addLayers(BaseBgLayer(), *layers)
        return view
    }

    @Test
    fun layersFollowThePlayerAndTheirControlsDriveIt() {
        val center = CenterPlayLayer()
        val title = TitleLayer(showSettings = true)
        val panel = VideoControlPanelLayer()
        val view = pageView(title, center, panel)
        // the control layers share the view's one visibility control layer
        assertTrue(view.a(20200203) is VisibilityControlLayer)

        val events = mutableListOf<String>()
        // Each override only records a label. The expected list below fixes which override the
        // view calls at each step, whatever the method is named.
        view.videoLogListener = object : PlayerControl {
            override fun show() { events.add("show") }
            override fun setAlpha(alpha: Float) {}
            override fun setProgress(progress: Int) {}
            override fun seekTo(progress: Long) { events.add("seek $progress") }
            override fun setVideoId(videoId: String) {}
            override fun playVideo(videoId: String, duration: Int, position: Int, flag: Int, resolution: Resolution) {}
            override fun playLocal(videoId: String, duration: Int, position: Int, resolution: Resolution, width: Int, height: Int) {
                events.add("end $videoId $duration $resolution $width")
            }
            override fun playModel(videoId: String, position: Long, flag: String, resolution: Resolution) {
                events.add("start $videoId $position $resolution")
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

        view.a()
        idle()
        // playing: the centre button shows the playing icon, the title its settings row
        assertTrue(view.k())
        assertEquals(View.VISIBLE, center.mTvPlay.visibility)
        assertSame(center.mPlayingDrawable, center.mTvPlay.background)
        assertEquals(View.VISIBLE, title.mlayoutSetting.visibility)

        // a tap on the centre button pauses through the layer's command, the next one plays again
        center.mTvPlay.performClick()
        // 600 ms of fake time lets the pause settle before the icon is checked.
        idle(600)
        assertTrue(view.l())
        assertSame(center.mPausedDrawable, center.mTvPlay.background)
        center.mTvPlay.performClick()
        idle()
        assertTrue(view.k())

        // while playing the controls hide after 2.5 s
        idle(3000)
        assertEquals(View.GONE, center.mRoot.visibility)
        assertEquals(View.GONE, title.mRoot.visibility)

        // fast forward seeks 10 s on and brings the controls back
        center.mBtnFastForward.performClick()
        idle()
        assertEquals(View.VISIBLE, center.mRoot.visibility)
        view.b()
        view.c()
        idle(3000)

        // The video_duration of 30 appears as 30000 in the start and end labels. The seek moves to
        // 10000, and the pause label is 10000 / 30000 = 0.33333334 as a Float.
        assertEquals(listOf("start v1 30000 High", "show", "paused at 0.0", "show", "seek 10000", "paused at 0.33333334",
            "end v1 30000 High 10000", "released"), events)
        // The engine's calls come in order: the options, the model source, the resolution and
        // start time, then play, pause and play from the two taps, the seek, a pause and the async
        // release.
        assertEquals(listOf("create 0", "setIntOption 17 1", "setIntOption 33 1", "setIntOption 160 1", "setIntOption 329 1",
            "source model v1", "configResolution High", "setStartTime 0", "play", "pause", "play", "seekTo 10000", "pause",
            "releaseAsync"), view.videoEngine.calls)
        // a pause at a third is stored as the position to resume from
        assertEquals(10000L, VideoResumeManager.getPosition("v1"))
    }

    @Test
    fun theSpeedSheetSetsThePlayersSpeed() {
        val title = TitleLayer(showSettings = true)
        val view = pageView(title, CenterPlayLayer(), VideoControlPanelLayer())
        view.bindVideoConfig(VideoConfig().apply {
            resolution = Resolution.High
            videoModel = LegendVideoModel.parseVideoModel(
                """{"video_id":"v2","video_duration":30,"video_list":[{"bitrate":500000,"definition":"480p","file_hash":"h2"}]}"""
            )
        })
        view.a()
        idle()

        // The title layer's speed row opens a SettingDialog, which is the latest dialog after an
        // idle.
        title.mTvSpeed.performClick()
        idle()
        val sheet = ShadowDialog.getLatestDialog() as SettingDialog
        // The row is picked by its title starting with "1.5", so a sheet with other titles makes
        // first() throw NoSuchElementException.
        sheet.mRootView.children.first { it.findViewById<TextView?>(R.id.tv_title)?.text?.startsWith("1.5") == true }.performClick()
        idle(200)

        // The calls list is the failure message, so a miss shows what the engine did receive.
        assertTrue(view.videoEngine.calls.toString(), view.videoEngine.calls.contains("setPlaybackParams 1.5"))
        assertTrue(!sheet.isShowing)
    }

    @Test
    fun theSeekButtonsShowWhilePlaying() {
        val center = CenterPlayLayer()
        val view = pageView(TitleLayer(), center, VideoControlPanelLayer())
        // No resolution is set here, unlike the High used in the other two tests.
        view.bindVideoConfig(VideoConfig().apply {
            videoModel = LegendVideoModel.parseVideoModel(
                """{"video_id":"v3","video_duration":30,"video_list":[{"bitrate":500000,"definition":"480p","file_hash":"h3"}]}"""
            )
        })
        view.a()
        idle()

        assertEquals(View.VISIBLE, center.mBtnFastForward.visibility)
        assertEquals(View.VISIBLE, center.mBtnRewind.visibility)
    }
}
