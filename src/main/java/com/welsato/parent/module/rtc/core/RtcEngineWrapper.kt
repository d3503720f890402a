/*
 * Holds at most one OnerEngine. configureEngine creates it on first use with an EventForwarder
 * that adapts the oner callbacks to the call core's handler, and later calls reuse it. Every other
 * method goes through the nullable engine, so calls before configureEngine or after release do
 * nothing. release leaves the room only if it was joined, destroys the engine and resets the
 * tracked camera side.
 */
package com.welsato.parent.module.rtc.core

import android.view.TextureView
import com.ss.android.common.applog.AppLog
import com.ss.video.rtc.engine.handler.IRtcEngineEventHandler
import com.ss.video.rtc.oner.OnerEngine
import com.ss.video.rtc.oner.handler.OnerEngineHandler
import com.ss.video.rtc.oner.video.OnerVideoCanvas
import com.welsato.common.base.AppUtils

/**
 * The call core's engine, on the oner engine that the call manager uses: configureEngine creates
 * it with the call's media and hands its events on to the call core's handler, joinRoom joins the
 * room with the call's token, release leaves and destroys it.
 */
class RtcEngineWrapper {

    /**
     * Null before configureEngine and after release.
     */
    private var engine: OnerEngine? = null
    private var openLiveMode = false
    private var frontCamera = true

    /**
     * Read anew each time. The same uid is used to join the room and for the local canvas, so both
     * always match.
     */
    val localUid: String?
        get() = AppLog.getUserId()

    fun configureEngine(handler: IRtcEngineEventHandler, isVideoCall: Boolean) {
        // A second configure keeps the first engine and its first handler; only the video choice
        // is applied again.
        val oner = engine ?: OnerEngine.create(AppUtils.getApp(), "", EventForwarder(handler))
        engine = oner
        if (isVideoCall) {
            oner.enableVideo()
        } else {
            oner.disableVideo()
        }
    }

    /**
     * openLiveMode is only stored here, to be reported by isOpenLiveMode.
     */
    fun joinRoom(openLiveMode: Boolean, roomId: String, token: String?, isVideoCall: Boolean) {
        this.openLiveMode = openLiveMode
        engine?.let {
            // Token, room and uid are set before local video is chosen and the channel is joined.
            it.configureEngine(token, roomId, localUid)
            it.enableLocalVideo(isVideoCall)
            it.joinChannel("")
        }
    }

    fun startPreview() {
        engine?.startPreview()
    }

    fun stopPreview() {
        engine?.stopPreview()
    }

    fun setupLocalVideo(view: TextureView) {
        engine?.setupLocalVideo(OnerVideoCanvas(view, 1, localUid))
    }

    fun setupRemoteVideo(view: TextureView, uid: String) {
        engine?.setupRemoteVideo(OnerVideoCanvas(view, 1, uid))
    }

    fun enableLocalVideo(enable: Boolean) {
        engine?.enableLocalVideo(enable)
    }

    fun enableLocalAudio(enable: Boolean) {
        engine?.enableLocalAudio(enable)
    }

    fun prepareSpeakerphone() {
        engine?.setDefaultAudioRoutetoSpeakerphone(true)
    }

    fun setSpeakerphone(enable: Boolean) {
        engine?.setEnableSpeakerphone(enable)
    }

    /** The oner engine toggles the camera: it is switched only when the wanted side differs. */
    fun switchCamera(front: Boolean) {
        // The engine only toggles the camera, so this flag tracks the side. Calling
        // switchCamera(false) twice toggles once.
        if (front != frontCamera) {
            engine?.switchCamera()
            frontCamera = front
        }
    }

    fun isOpenLiveMode(): Boolean = openLiveMode

    /** Leaves the room if it was joined, then destroys the engine. */
    fun release(joined: Boolean?) {
        if (engine != null) {
            // A null or false joined flag skips leaving and goes straight to destroying the
            // engine.
            if (joined == true) {
                engine?.leaveChannel()
            }
            OnerEngine.destroy()
            engine = null
            // Reset so that, after a new configure, the first request for the back camera toggles.
            frontCamera = true
        }
    }

    /**
     * Passes each listed event on unchanged, except the first remote audio frame, whose elapsed
     * time is widened to Long. Events not overridden keep OnerEngineHandler's behavior.
     */
    private class EventForwarder(private val handler: IRtcEngineEventHandler) : OnerEngineHandler() {
        override fun onFirstRemoteVideoFrame(uid: String?, width: Int, height: Int, elapsed: Int) =
            handler.onFirstRemoteVideoFrame(uid, width, height, elapsed)

        override fun onFirstRemoteAudioFrame(uid: String?, elapsed: Int) =
            handler.onFirstRemoteAudioFrame(uid, elapsed.toLong())

        override fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int) =
            handler.onFirstLocalVideoFrame(width, height, elapsed)

        override fun onFirstLocalAudioFrame(elapsed: Int) = handler.onFirstLocalAudioFrame(elapsed)

        override fun onUserMuteVideo(uid: String?, muted: Boolean) = handler.onUserMuteVideo(uid, muted)

        override fun onVideoSizeChanged(uid: String?, width: Int, height: Int, rotation: Int) =
            handler.onVideoSizeChanged(uid, width, height, rotation)

        override fun onAudioRouteChanged(routing: Int) = handler.onAudioRouteChanged(routing)

        override fun onJoinChannelSuccess(channel: String?, uid: String?, elapsed: Int) =
            handler.onJoinChannelSuccess(channel, uid, elapsed)

        override fun onRejoinChannelSuccess(channel: String?, uid: String?, elapsed: Int) =
            handler.onRejoinChannelSuccess(channel, uid, elapsed)

        override fun onUserJoined(uid: String?, elapsed: Int) = handler.onUserJoined(uid, elapsed)

        override fun onUserOffline(uid: String?, reason: Int) = handler.onUserOffline(uid, reason)

        override fun onNetworkQuality(uid: String?, txQuality: Int, rxQuality: Int) =
            handler.onNetworkQuality(uid, txQuality, rxQuality)

        override fun onWarning(warn: Int) = handler.onWarning(warn)

        override fun onError(err: Int) = handler.onError(err)
    }
}
