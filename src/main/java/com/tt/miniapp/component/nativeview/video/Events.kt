package com.tt.miniapp.component.nativeview.video

import org.json.JSONObject

/** The video player's events, as its element hears them. */
object Events {
    abstract class VideoEvent {
        /** Puts the event's fields into [json]. */
        open fun toJson(json: JSONObject): JSONObject = json

        /** The event's name as the script hears it: the page's name for it, else its class's, as "onVideoPlay". */
        open val eventName: String
            get() = VideoEventNames.nameOf(this) ?: javaClass.simpleName.replaceFirstChar { it.lowercase() }
    }

    /** Passes an event on while the player it comes from is not released. */
    class EventFilter {
        fun shouldHandle(videoView: AppbrandPageView.VideoView, event: VideoEvent): Boolean = !videoView.isReleased

        fun shouldDispatch(player: VideoPlayerView, event: VideoEvent): Boolean = !player.isReleased
    }

    /** What the player did, as the script hears it. */
    class OnVideoPlay : VideoEvent()
    class OnVideoPause : VideoEvent()
    class OnVideoStop : VideoEvent()
    class OnVideoEnded : VideoEvent()
    class OnVideoRenderStart : VideoEvent()
    class OnVideoWaiting : VideoEvent()
    class OnVideoLoadedMetadata : VideoEvent()
    class OnVideoCenterPlayTap : VideoEvent()
    class OnVideoLayoutChange : VideoEvent()
    class OnVideoAdStart : VideoEvent()
    class OnVideoAdEnded : VideoEvent()
    class OnVideoAdLoad : VideoEvent()
    class OnVideoAdClose : VideoEvent()
    class OnVideoAdError : VideoEvent()

    class OnVideoError(val errCode: Int) : VideoEvent() {
        override fun toJson(json: JSONObject): JSONObject = json.put("errCode", errCode)
    }

    class OnVideoTimeUpdate(val currentTime: Double, val duration: Double) : VideoEvent() {
        override fun toJson(json: JSONObject): JSONObject = json.put("currentTime", currentTime).put("duration", duration)
    }

    class OnVideoProgress(val buffered: Int) : VideoEvent() {
        override fun toJson(json: JSONObject): JSONObject = json.put("buffered", buffered)
    }

    class OnVideoSeekComplete(val position: Double) : VideoEvent() {
        override fun toJson(json: JSONObject): JSONObject = json.put("position", position)
    }

    class OnVideoFullScreenChange(val fullScreen: Boolean, val direction: Int) : VideoEvent() {
        override fun toJson(json: JSONObject): JSONObject = json.put("fullScreen", fullScreen).put("direction", direction)
    }

    class OnVideoPlaybackRateChange(val playbackRate: Double) : VideoEvent() {
        override fun toJson(json: JSONObject): JSONObject = json.put("playbackRate", playbackRate)
    }

    class OnVideoMuteChange(val isMuted: Boolean) : VideoEvent() {
        override fun toJson(json: JSONObject): JSONObject = json.put("isMuted", isMuted)
    }

    class OnVideoStateChange(val state: String) : VideoEvent() {
        override fun toJson(json: JSONObject): JSONObject = json.put("state", state)
    }

    class OnVideoControlsToggle(val show: Boolean) : VideoEvent() {
        override fun toJson(json: JSONObject): JSONObject = json.put("show", show)
    }

    /** What the player did, and who asked for it. */
    class OnVideoLogicEvent(val action: Action) : VideoEvent() {
        enum class Action {
            START_BY_SETUP,
            START_BY_UI_CONTROLS_OR_GESTURE, PAUSE_BY_UI_CONTROLS_OR_GESTURE, SEEK_BY_UI_CONTROL_OR_GESTURE,
            SET_SPEED_BY_UI_CONTROLS, SET_MUTE_BY_UI_CONTROLS,
            ENTER_FULLSCREEN_BY_UI_CONTROLS, EXIT_FULLSCREEN_BY_UI_CONTROLS,
            START_BY_OPERATE_CONTEXT, PAUSE_BY_OPERATE_CONTEXT, STOP_BY_OPERATE_CONTEXT, SEEK_BY_OPERATE_CONTEXT,
            ENTER_FULLSCREEN_BY_OPERATE_CONTEXT, EXIT_FULLSCREEN_BY_OPERATE_CONTEXT
        }
    }

    /** A tap on one of the player's controls. */
    class OnVideoControlTap(val controlType: ControlType) : VideoEvent() {
        enum class ControlType { PLAY, PAUSE, PROGRESS, PLAYBACK_RATE, MUTE, FULLSCREEN }

        override fun toJson(json: JSONObject): JSONObject = json.put("controlType", controlType.name.lowercase())
    }

    /** The player asks to enter or leave full screen. */
    class FullScreenChange(val isEnter: Boolean) : VideoEvent()
}
