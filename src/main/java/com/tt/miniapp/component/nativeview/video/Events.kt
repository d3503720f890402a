package com.tt.miniapp.component.nativeview.video

import org.json.JSONObject

/** The video player's events, as its element hears them. */
object Events {
    abstract class VideoEvent {
        /** Puts the event's fields into [json]. */
        open fun toJson(json: JSONObject): JSONObject = json
    }

    /** Passes an event on while the player it comes from is not released. */
    class EventFilter {
        fun shouldHandle(videoView: AppbrandPageView.VideoView, event: VideoEvent): Boolean = !videoView.isReleased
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
