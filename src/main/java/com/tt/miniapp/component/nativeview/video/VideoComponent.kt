/*
 * Hosts a video player as a native mini app component and routes its events to the scripts.
 * createNativeView parses the component properties into a video model, replaces any invalid
 * direction and builds the VideoPlayerView. updateNativeView repeats the same parsing and pushes
 * the new model into that player. The page lifecycle calls are forwarded to the player.
 * ComponentEventListener filters player events, adds the player id and data, and sends each event
 * to the JS core, the web view or both. Logic events are turned into control tap events, and some
 * of them also record playStartTime.
 */
package com.tt.miniapp.component.nativeview.video

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.component.nativeview.ComponentProperties
import com.tt.miniapp.component.nativeview.StatefulNativeComponent
import com.tt.miniapp.component.nativeview.api.VideoModelParser
import com.tt.miniapp.view.webcore.WebCoreContainer
import com.tt.option.component.ComponentOptions
import org.json.JSONObject

class VideoComponent(miniAppContext: MiniAppContext) : StatefulNativeComponent(miniAppContext) {
    /**
     * Null until createNativeView runs. updateNativeView, onViewReady, the page callbacks,
     * isFullScreen and the listener all use !!, so they throw if called before a view has been
     * created.
     */
    var videoPlayer: VideoPlayerView? = null

    /**
     * Wall clock millis of the last start by UI, gesture or setup, written by the event listener.
     * It stays 0 if playback never started.
     */
    private var playStartTime = 0L

    override fun createNativeView(context: Context, webCoreContainer: WebCoreContainer, properties: ComponentProperties, options: ComponentOptions?): View {
        var json = properties.toJson()
        var videoModel = VideoModelParser(json).parse()
        // only -90, 0 and 90 are valid directions, anything else falls back to -90
        val legalDirections = listOf(-90, 0, 90)
        if (!legalDirections.contains(videoModel.direction)) {
            videoModel.direction = -90
        }
        // The view id is stamped on the model so that appendVideoInfo can echo it back as
        // videoPlayerId in every event payload.
        videoModel.videoPlayerId = viewId
        videoPlayer = VideoPlayerView(webCoreContainer, this, videoModel)
        videoPlayer!!.initView()
        videoPlayer!!.setEventListener(ComponentEventListener())
        videoPlayer!!.applyVideoModel(videoModel)
        return videoPlayer!!
    }

    override fun updateNativeView(updateProperties: ComponentProperties, options: ComponentOptions?) {
        val json = updateProperties.toJson()
        // A fresh model is parsed from the update properties and gets the same id stamping and
        // direction fallback as creation, so a direction of 180 becomes -90 here too.
        val videoModel = VideoModelParser(json).parse()
        videoModel.videoPlayerId = viewId
        val legalDirections = listOf(-90, 0, 90)
        if (!legalDirections.contains(videoModel.direction)) {
            videoModel.direction = -90
        }
        videoPlayer!!.updateVideoModel(videoModel)
    }

    override fun onViewReady() {
        super.onViewReady()
        videoPlayer!!.onViewReady()
    }

    override fun onPageResume(owner: LifecycleOwner) {
        BdpLogger.d(logTag, "onPageResume: ")
        super.onPageResume(owner)
        videoPlayer!!.onPageResume()
    }

    override fun onPagePause(owner: LifecycleOwner) {
        BdpLogger.d(logTag, "onPagePause: ")
        super.onPagePause(owner)
        videoPlayer!!.onPagePause()
    }

    fun isFullScreen(): Boolean {
        // Unlike the null-safe getters below, this throws when no player exists.
        return videoPlayer!!.isFullScreen()
    }

    fun isPlayInBackgroundEnabled(): Boolean {
        // Returns false when there is no player yet, rather than failing.
        return videoPlayer?.videoModel?.enablePlayInBackground ?: false
    }

    fun releasePlayer() {
        videoPlayer?.release()
    }

    fun isPlayerActive(): Boolean {
        return videoPlayer?.isActive() ?: false
    }

    fun getPlayStartTime(): Long {
        return playStartTime
    }

    private val logTag = "VideoComponent"

    /**
     * Inner class, so it reads the outer videoPlayer and writes the outer playStartTime.
     */
    inner class ComponentEventListener : VideoEventSink.VideoEventListener {
        /**
         * Each listener instance holds its own filter, and createNativeView attaches a new
         * listener to each player.
         */
        private val eventFilter = Events.EventFilter()

        override fun onEvent(event: Events.VideoEvent) {
            // Events the filter rejects are only logged and then dropped.
            val result = eventFilter.shouldDispatch(videoPlayer!!, event)
            if (result.not()) {
                BdpLogger.d(logTag, "[filtered] " + event.eventName)
            }
            if (result) {
                // The payload is the event's own JSON with videoPlayerId and data from the
                // player's current model added.
                val params = appendVideoInfo(event.toJson(JSONObject()))
                // The event type decides the target. Playback, ad and metadata events go to the JS
                // core only. State, layout and UI toggle events go to the web view only. Control
                // taps go to both.
                when (event) {
                    is Events.OnVideoPlay, is Events.OnVideoPause, is Events.OnVideoEnded,
                    is Events.OnVideoError, is Events.OnVideoTimeUpdate, is Events.OnVideoWaiting,
                    is Events.OnVideoProgress, is Events.OnVideoLoadedMetadata, is Events.OnVideoSeekComplete,
                    is Events.OnVideoFullScreenChange, is Events.OnVideoPlaybackRateChange, is Events.OnVideoMuteChange,
                    is Events.OnVideoAdStart, is Events.OnVideoAdEnded, is Events.OnVideoAdLoad,
                    is Events.OnVideoAdClose, is Events.OnVideoAdError, is Events.OnVideoStop,
                    is Events.OnVideoRenderStart -> {
                        BdpLogger.d(logTag, "[jsc]: ${event.eventName}")
                        sendToJsCore(event.eventName, params.toString())
                    }
                    is Events.OnVideoStateChange, is Events.OnVideoLayoutChange, is Events.OnVideoControlsToggle, is Events.OnVideoCenterPlayTap -> {
                        BdpLogger.d(logTag, "[webView]: ${event.eventName}")
                        publishEvent(event.eventName, params.toString())
                    }
                    is Events.OnVideoControlTap -> {
                        BdpLogger.d(logTag, "[jsc & webView]: ${event.eventName} ${event.controlType}")
                        publishEvent(event.eventName, params.toString())
                        sendToJsCore(event.eventName, params.toString())
                    }
                    is Events.OnVideoLogicEvent -> {
                        // Logic events are never sent out directly. Most of them are turned into a
                        // synthetic OnVideoControlTap and passed back through onEvent, where they
                        // are filtered and routed again.
                        BdpLogger.d(logTag, "[logic]: ${event.action.name}")
                        when (event.action) {
                            Events.OnVideoLogicEvent.Action.PAUSE_BY_UI_CONTROLS_OR_GESTURE -> {
                                onEvent(Events.OnVideoControlTap(Events.OnVideoControlTap.ControlType.PAUSE))
                            }
                            Events.OnVideoLogicEvent.Action.START_BY_UI_CONTROLS_OR_GESTURE -> {
                                onEvent(Events.OnVideoControlTap(Events.OnVideoControlTap.ControlType.PLAY))
                                // The start time is set after the PLAY tap has been dispatched,
                                // and a start by setup records it with no tap event.
                                playStartTime = System.currentTimeMillis()
                            }
                            Events.OnVideoLogicEvent.Action.START_BY_SETUP -> {
                                playStartTime = System.currentTimeMillis()
                            }
                            Events.OnVideoLogicEvent.Action.SET_MUTE_BY_UI_CONTROLS->{
                                onEvent(Events.OnVideoControlTap(Events.OnVideoControlTap.ControlType.MUTE))
                            }
                            Events.OnVideoLogicEvent.Action.SEEK_BY_UI_CONTROL_OR_GESTURE->{
                                onEvent(Events.OnVideoControlTap(Events.OnVideoControlTap.ControlType.PROGRESS))
                            }
                            // Entering and leaving fullscreen both report the same FULLSCREEN
                            // control type.
                            Events.OnVideoLogicEvent.Action.ENTER_FULLSCREEN_BY_UI_CONTROLS,
                            Events.OnVideoLogicEvent.Action.EXIT_FULLSCREEN_BY_UI_CONTROLS->{
                                onEvent(Events.OnVideoControlTap(Events.OnVideoControlTap.ControlType.FULLSCREEN))
                            }
                            Events.OnVideoLogicEvent.Action.SET_SPEED_BY_UI_CONTROLS->{
                                onEvent(Events.OnVideoControlTap(Events.OnVideoControlTap.ControlType.PLAYBACK_RATE))
                            }
                            else -> {
                            }
                        }
                    }
                    else -> {
                        // Event types not listed above pass the filter but are only logged.
                        BdpLogger.d(logTag, "[unknown]: ${event.eventName}")
                    }
                }
            }
        }

        /**
         * Changes the given object in place and returns that same object.
         */
        private fun appendVideoInfo(json: JSONObject): JSONObject {
            json.put("videoPlayerId", videoPlayer!!.videoModel.videoPlayerId)
            json.put("data", videoPlayer!!.videoModel.data)
            return json
        }
    }
}
