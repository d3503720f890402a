/*
 * Full-screen preview page for a single video, opened with a URL extra either as a plain activity
 * or from a fragment for a result. The URL travels in the intent extras: initData reads it and
 * initVideoView hands it to the VideoView, and the extras are copied into the saved-state bundle
 * and back so a recreated page finds the same URL. Playback starts and pauses only on taps on the
 * content area, and isPlaying decides whether the play icon shows. The lifecycle callbacks share
 * currentPosition: onPause records it, and onResume and onPrepared seek back to it. Each method
 * first calls PatchProxy with its own id and returns at once if that call reports isSupported.
 */
package com.welsato.parent.module.imageselector.ui

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.VideoView
import androidx.fragment.app.Fragment

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.common.ui.base.activity.BaseActivity
import kotlinx.android.synthetic.main.imageselector_activity_video_preview.*

class VideoPreviewActivity : BaseActivity(),
    MediaPlayer.OnCompletionListener,
    MediaPlayer.OnPreparedListener, View.OnClickListener {
    companion object {
        /**
         * Key under which the video URL is stored, both in the launching intent and in the
         * saved-state bundle.
         */
        private const val EXTRA_VIDEO_URL = "extra_url"
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        fun startUI(context: Context, url: String) {
            // If PatchProxy reports the call as supported, the method returns before building any
            // intent.
            if (PatchProxy.proxy(
                        arrayOf(
                                context,
                                url
                        ), this, changeQuickRedirect, false, 22358
                ).isSupported
            ) {
                return
            }
            Intent(
                    context,
                    VideoPreviewActivity::class.java
            ).run {
                // Only the URL is passed. The page reads nothing else from the intent.
                putExtra(
                        EXTRA_VIDEO_URL,
                        url
                )
                context.startActivity(this)
            }
        }

        /**
         * Opens the preview from a fragment for a result (request code 1001, which the publish
         * media selector reads as the video being chosen); the page has no choose control here, so
         * the item's current choice is not shown.
         */
        fun startUIForResult(fragment: Fragment, url: String, initSelectedState: Boolean = false) {
            val intent = Intent(fragment.requireContext(), VideoPreviewActivity::class.java)
            // The result comes back to the fragment's onActivityResult under request code 1001,
            // not to the activity hosting the fragment.
            fragment.startActivityForResult(intent.putExtra(EXTRA_VIDEO_URL, url), 1001)
        }

    }

    // Set by taps, cleared by onCompletion and onPause. setPlayVisibility reads it to show or hide
    // the play icon.
    private var isPlaying = false //是否处于播放状态
    private var url = ""//视频地址
    // Playback position in milliseconds saved by onPause. -1 means the page has not been paused
    // yet, so there is nothing to seek back to.
    var currentPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                        arrayOf(savedInstanceState),
                        this,
                        changeQuickRedirect,
                        false,
                        22364
                ).isSupported
        ) {
            return
        }
        ActivityAgent.onTrace("com.welsato.parent.module.imageselector.ui.VideoPreviewActivity", "onCreate", true)
        // Copying the saved bundle back into the intent lets initData read EXTRA_VIDEO_URL after
        // recreation, because onSaveInstanceState stored the intent's extras in that same bundle.
        // This happens before super.onCreate so the extras are in place first.
        if (savedInstanceState != null) {
            //保存销毁前的intent.extras保存用于重建
            intent.putExtras(
                    savedInstanceState
            )
        }
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.welsato.parent.module.imageselector.ui.VideoPreviewActivity", "onCreate", false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (PatchProxy.proxy(
                        arrayOf(outState),
                        this,
                        changeQuickRedirect,
                        false,
                        22371
                ).isSupported
        ) {
            return
        }
        super.onSaveInstanceState(outState)
        // Saves every intent extra, not just the URL, so the restore step in onCreate rebuilds the
        // whole intent.
        intent.extras?.let { //Intent保存数据
            outState.putAll(it)//重建时便能获取数据
        }
    }

    override fun initData() {
        if (PatchProxy.proxy(
                        arrayOf(),
                        this,
                        changeQuickRedirect,
                        false,
                        22370
                ).isSupported
        ) {
            return
        }
        // Must run before initVideoView, which passes this value to setVideoPath.
        url =
                intent.getStringExtra(EXTRA_VIDEO_URL)
    }

    override fun initViews() {
        if (PatchProxy.proxy(
                        arrayOf(),
                        this,
                        changeQuickRedirect,
                        false,
                        22367
                ).isSupported
        ) {
            return
        }
        // The back area closes the page without setting a result.
        fl_back.setOnClickListener {
            ClickAgent.onClick(it)
            finish()
        }
        iv_back.setImageResource(R.drawable.imageselector_icon_back_white)
        // Taps on the content area go to onClick, which toggles playback.
        fl_content.setOnClickListener(this)
        StatusBarUtils.quickTranslucentStatus(this)
        // Runs last so the video source is set after the click handlers are attached.
        initVideoView()
    }

    private fun initVideoView() {
        if (PatchProxy.proxy(
                        arrayOf(),
                        this,
                        changeQuickRedirect,
                        false,
                        22373
                ).isSupported
        ) {
            return
        }
        // Only sets the source and registers this activity for the prepared and completion
        // callbacks. Nothing plays until the first tap on fl_content.
        videoView.setVideoPath(
                url
        )
        videoView.setOnPreparedListener(
                this
        )
        videoView.setOnCompletionListener(
                this
        )
        val duration =
                videoView.duration
        HLogger.tag(
                "VideoPreviewActivity"
        ).i {
            "VideoPreviewActivity initVideoView duration:$duration"
        }
    }

    override fun onClick(view: View) {
        if (PatchProxy.proxy(
                        arrayOf(view),
                        this,
                        changeQuickRedirect,
                        false,
                        22368
                ).isSupported
        ) {
            return
        }
        ClickAgent.onClick(
                view
        )
        // isPlaying is flipped after calling pause or start, so it always describes the new state.
        // Starting from rest, one tap calls start() and sets it true, and a second tap calls
        // pause() and sets it false.
        when (view.id) {
            R.id.fl_content -> { //播放逻辑
                when {
                    isPlaying -> {
                        videoView.pause()
                    }
                    else -> {
                        videoView.start()
                    }
                }
                isPlaying = !isPlaying
            }
        }
        // Runs for any clicked view, keeping the play icon in step with isPlaying.
        setPlayVisibility()
    }

    override fun onPrepared(mediaPlayer: MediaPlayer) { //控制进度功能
        if (PatchProxy.proxy(
                        arrayOf(mediaPlayer),
                        this,
                        changeQuickRedirect,
                        false,
                        22372
                ).isSupported
        ) {
            return
        }
        // Restores the position saved by onPause once the player is ready. For example, if the
        // page was paused at 12000 ms, preparation seeks back to 12000. While currentPosition is
        // -1, playback starts from the beginning.
        if (currentPosition != -1) {
            videoView.seekTo(
                    currentPosition
            )
        }
        HLogger.tag(
                "VideoPreviewActivity"
        ).i {
            "VideoPreviewActivity onPrepared currentPosition:$currentPosition"
        }
    }

    override fun onCompletion(mp: MediaPlayer) { //播放完毕
        if (PatchProxy.proxy(
                        arrayOf(mp),
                        this,
                        changeQuickRedirect,
                        false,
                        22369
                ).isSupported
        ) {
            return
        }
        // Rewinding to 0 and showing the play icon means the next tap replays the video from the
        // start.
        isPlaying = false
        videoView.seekTo(
                0
        )
        setPlayVisibility()
    }

    private fun setPlayVisibility() {
        if (PatchProxy.proxy(
                        arrayOf(),
                        this,
                        changeQuickRedirect,
                        false,
                        22365
                ).isSupported
        ) {
            return
        }
        when {
            // INVISIBLE hides the icon but keeps its layout space, so the overlay does not shift
            // when playback toggles.
            isPlaying -> {
                iv_play.visibility = View.INVISIBLE
            }
            else -> {
                iv_play.visibility = View.VISIBLE
            }
        }
    }

    override fun onResume() {
        if (PatchProxy.proxy(
                        arrayOf(),
                        this,
                        changeQuickRedirect,
                        false,
                        22375
                ).isSupported
        ) {
            return
        }
        ActivityAgent.onTrace("com.welsato.parent.module.imageselector.ui.VideoPreviewActivity", "onResume", true)
        super.onResume()
        // Hides the system bars every time the page returns to the foreground.
        StatusBarUtils.setBarHide(
                this,
                true
        )
        // currentPosition is non-negative only after at least one onPause, so the first resume
        // does not seek.
        if (currentPosition >= 0) {
            videoView.seekTo(
                    currentPosition
            )
            if (isPlaying) {
                videoView.start()
            }
        }
        setPlayVisibility()
        ActivityAgent.onTrace("com.welsato.parent.module.imageselector.ui.VideoPreviewActivity", "onResume", false)
    }

    override fun onPause() {
        if (PatchProxy.proxy(
                        arrayOf(),
                        this,
                        changeQuickRedirect,
                        false,
                        22377
                ).isSupported
        ) {
            return
        }
        super.onPause()
        // The position is read before pause(), so onResume and onPrepared can seek back to the
        // point the user left.
        currentPosition = videoView.currentPosition
        HLogger.tag(
                "VideoPreviewActivity"
        ).i {
            "VideoPreviewActivity onPause currentPosition:$currentPosition"
        }
        videoView.pause()
        // Clearing the flag means the play icon is shown when the page comes back, and playback
        // waits for a tap.
        isPlaying = false
    }

    override fun getLayoutId(): Int {
        // The layout must contain the views used through the synthetic imports: fl_back, iv_back,
        // fl_content, videoView and iv_play.
        return R.layout.imageselector_activity_video_preview
    }

    override fun onStart() {
        if (PatchProxy.proxy(
                        arrayOf(),
                        this,
                        changeQuickRedirect,
                        false,
                        22366
                ).isSupported
        ) {
            return
        }
        ActivityAgent.onTrace("com.welsato.parent.module.imageselector.ui.VideoPreviewActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.welsato.parent.module.imageselector.ui.VideoPreviewActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // The Boolean is passed to the proxy as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(
                        arrayOf<Any?>((if (hasFocus) 1 else 0).toByte()),
                        this,
                        changeQuickRedirect,
                        false,
                        22374
                ).isSupported
        ) {
            return
        }
        ActivityAgent.onTrace("com.welsato.parent.module.imageselector.ui.VideoPreviewActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
