/*
 * Turns each call step into a named track event. Every public method builds its parameters as
 * name-value pairs and passes them to one private log helper, which types them and logs through
 * the given handler.
 */
package com.welsato.parent.module.rtc.core.track

import com.welsato.common.track.Event
import com.welsato.common.track.ITrackHandler
import com.welsato.h.model_rtc.proto.Model_Rtc

/** The call's track events; the handler adds the call's own fields to each. */
class CallTrackReporter(private val trackHandler: ITrackHandler) {

    private fun log(name: String, vararg params: Pair<String, Any>) {
        val event = Event.create(name)
        // The when picks the typed addParams overload for Int, Long and Boolean values. Anything
        // else, such as a String or the ErrorSource value, is sent as its toString().
        params.forEach { (key, value) ->
            when (value) {
                is Int -> event.addParams(key, value)
                is Long -> event.addParams(key, value)
                is Boolean -> event.addParams(key, value)
                else -> event.addParams(key, value.toString())
            }
        }
        event.log(trackHandler)
    }

    fun trackFirstFrame(isLocal: Boolean, isAudio: Boolean) =
        log("rtc_first_frame", "is_local" to isLocal, "is_audio" to isAudio)

    fun trackJoined(isLocal: Boolean) = log("rtc_joined", "is_local" to isLocal)

    fun trackRejoin() = log("rtc_rejoin")

    fun trackRemoteJoined() = log("rtc_remote_joined")

    fun trackNetworkQuality(roomId: String, quality: Int, isRx: Boolean) =
        log("rtc_network_quality", "room_id" to roomId, "quality" to quality, "is_rx" to isRx)

    fun trackWarning(warn: Int) = log("rtc_warning", "warn" to warn)

    /**
     * The source is neither Int, Long nor Boolean, so it is logged as the string from its
     * toString().
     */
    fun trackError(code: Int, source: ErrorSource) = log("rtc_error", "error_code" to code, "source" to source)

    fun trackMakeCallFailed(code: Int) = log("rtc_make_call_failed", "error_code" to code)

    /**
     * isLive is false unless the caller passes it, so it is always present in the event.
     */
    fun trackCallResult(result: String, isLive: Boolean = false) =
        log("rtc_call_result", "result" to result, "is_live" to isLive)

    fun trackIncomingCall(roomId: String) = log("rtc_incoming_call", "room_id" to roomId)

    fun trackAnswerWithVoice() = log("rtc_answer_with_voice")

    /**
     * The duration is measured when this runs, not when the call ended: a callStartTime of 1000
     * and a current time of 61000 give 60000. It stays a Long, so it keeps its numeric type.
     */
    fun trackCallEnd(callStartTime: Long, isLocal: Boolean, isAbnormal: Boolean) =
        log("rtc_call_end", "duration" to System.currentTimeMillis() - callStartTime, "is_local" to isLocal, "is_abnormal" to isAbnormal)

    fun trackJoinRoom(isCaller: Boolean) = log("rtc_join_room", "is_caller" to isCaller)

    /**
     * Only the enum constant's name is sent, so renaming a constant changes the logged value.
     */
    fun trackUserStatus(callStatus: Model_Rtc.RtcCallStatus, result: String, code: Int) =
        log("rtc_user_status", "call_status" to callStatus.name, "result" to result, "error_code" to code)

    fun trackSwitchCamera(front: Boolean) = log("rtc_switch_camera", "front" to front)

    fun trackVideoPause(pause: Boolean) = log("rtc_video_pause", "pause" to pause)
}
