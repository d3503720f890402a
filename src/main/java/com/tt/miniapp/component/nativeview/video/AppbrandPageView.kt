package com.tt.miniapp.component.nativeview.video

import android.content.Context
import android.widget.FrameLayout
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.component.nativeview.api.VideoModelWrap

/** The Lynx video element's view: it holds the player once the element is set up. */
class AppbrandPageView(context: Context) : FrameLayout(context) {
    var videoView: VideoView? = null
        private set

    fun isInitialized(): Boolean = videoView != null

    fun setup(appContext: MiniAppContext, model: VideoModelWrap, listener: VideoEventSink.VideoEventListener) {
        val player = VideoView(model, listener)
        videoView = player
        if (model.autoplay) player.start(Events.OnVideoLogicEvent.Action.START_BY_SETUP)
    }

    fun update(model: VideoModelWrap) {
        videoView?.videoModel = model
    }

    /**
     * The player (the video engine is not rebuilt: it decodes and shows nothing). It keeps whether
     * it is full screen and released, and reports each action it takes to its listener.
     */
    class VideoView(var videoModel: VideoModelWrap, private val listener: VideoEventSink.VideoEventListener) {
        /** Ads are not rebuilt: none is ever loading or playing. */
        val videoController: VideoController = VideoController()
        var isFullScreen = false
            private set
        var isReleased = false
            private set

        fun start(action: Events.OnVideoLogicEvent.Action) = report(action)

        fun pause(action: Events.OnVideoLogicEvent.Action) = report(action)

        fun stop(action: Events.OnVideoLogicEvent.Action) = report(action)

        fun seek(positionMs: Int, action: Events.OnVideoLogicEvent.Action) = report(action)

        fun enterFullScreen(orientation: Int, direction: Int, action: Events.OnVideoLogicEvent.Action) {
            isFullScreen = true
            report(action)
        }

        fun exitFullScreen(action: Events.OnVideoLogicEvent.Action) {
            isFullScreen = false
            report(action)
        }

        fun onPagePause() {}

        fun onPageResume() {}

        /** Back leaves full screen; otherwise the player leaves it to others. */
        fun onBackPressed(): Boolean {
            if (!isFullScreen) return false
            isFullScreen = false
            return true
        }

        fun release() {
            isReleased = true
        }

        private fun report(action: Events.OnVideoLogicEvent.Action) = listener.onEvent(Events.OnVideoLogicEvent(action))
    }

    class VideoController {
        fun isAdLoadingOrPlaying(): Boolean = false
    }
}
