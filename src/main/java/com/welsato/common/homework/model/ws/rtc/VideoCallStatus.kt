/*
 * Turns a protobuf inbox payload's numbered key-value params into a typed snapshot of a video
 * call's status, or builds one straight from given values. The payload constructor fills local
 * defaults while scanning the params, then assigns every val once. A missing or unparsable param
 * therefore leaves its field at 0, empty or false. The call-info fields stay mutable and are set
 * after construction. The companion maps the status, call and result codes to readable names,
 * which toString prints.
 */
package com.welsato.common.homework.model.ws.rtc

import com.welsato.h.inbox_payload.proto.PB_InboxPayload
import com.welsato.h.model_rtc.proto.Model_Rtc

import java.io.Serializable

class VideoCallStatus : Serializable {
    /**
     * Taken from the payload's subType, not from its params.
     */
    val statusType: Int
    val callType: Int
    val resultType: Int
    val roomId: String
    val nickName: String
    val deviceUniqCode: String

    val fromUserSupportLive: Boolean
    val toUserSupportLive: Boolean
    val allowLiveVerification: Boolean

    // Not in the inbox payload's params: the defaults stand until the call info gives them.
    var callInfoResolution: Model_Rtc.RtcCallInfoResolution? = null
    var rtcSupportEmoji = false
    var supportSwitch = false

    /**
     * Locals start at the values a missing param leaves: 0 for numbers, empty for strings and
     * false for flags.
     */
    constructor(payload: PB_InboxPayload.InboxPayload) {
        var callType = 0
        var roomId = ""
        var nickName = ""
        var deviceUniqCode = ""
        var resultType = 0
        var fromUserSupportLive = false
        var toUserSupportLive = false
        var allowLiveVerification = false

        // Keys are numeric field codes; entries that fail to parse are skipped
        payload.paramKVs.forEach { entry ->
            val key = entry.key
            val value = entry.value
            try {
                // A non-numeric key throws in toInt and is caught below, so that entry is skipped.
                // Keys with no branch here, such as 6, are ignored. A non-numeric value for key 3
                // or 4 also throws, which leaves that field at 0 while fields set by other entries
                // keep their values.
                when (key.toInt()) {
                    1 -> roomId = value
                    2 -> nickName = value
                    3 -> callType = value.toInt()
                    4 -> resultType = value.toInt()
                    5 -> deviceUniqCode = value
                    // A flag is true only for the exact string "1", so "true" or "01" give false.
                    13 -> fromUserSupportLive = value == "1"
                    14 -> toUserSupportLive = value == "1"
                    15 -> allowLiveVerification = value == "1"
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        this.statusType = payload.subType
        this.callType = callType
        this.resultType = resultType
        this.roomId = roomId
        this.nickName = nickName
        this.deviceUniqCode = deviceUniqCode
        this.fromUserSupportLive = fromUserSupportLive
        this.toUserSupportLive = toUserSupportLive
        this.allowLiveVerification = allowLiveVerification
    }

    /**
     * Sets each val directly. deviceCode goes into deviceUniqCode, and the mutable call-info
     * fields keep their defaults.
     */
    constructor(
        statusType: Int, callType: Int, resultType: Int, roomId: String, nickName: String, deviceCode: String,
        fromUserSupportLive: Boolean, toUserSupportLive: Boolean, allowLiveVerification: Boolean
    ) {
        this.statusType = statusType
        this.callType = callType
        this.resultType = resultType
        this.roomId = roomId
        this.nickName = nickName
        this.deviceUniqCode = deviceCode
        this.fromUserSupportLive = fromUserSupportLive
        this.toUserSupportLive = toUserSupportLive
        this.allowLiveVerification = allowLiveVerification
    }

    /**
     * Prints the three codes by name through the companion. deviceUniqCode and the three live
     * flags are left out.
     */
    override fun toString(): String {
        return "CallStatus(" +
                "statusType=${statusTypeName(statusType)}, " +
                "callType=${callTypeName(callType)}, " +
                "resultType=${resultTypeName(resultType)}, " +
                "roomId='$roomId', " +
                "nickName='$nickName'" +
                ")"
    }

    companion object {

        /**
         * Status 0 gives an empty name, and 3, 4 and 5 all give TERMINATED, so the printed name
         * cannot tell those three apart. Any other code gives "?".
         */
        fun statusTypeName(type: Int): String {
            return when (type) {
                0 -> {
                    ""
                }
                1 -> {
                    "INCOMING_CALL"
                }
                2 -> {
                    "RINGING"
                }
                3,
                4,
                5 -> {
                    "TERMINATED"
                }
                else -> "?"
            }
        }

        /**
         * Codes 0 to 4 have names, with 0 giving an empty one. For example, 3 gives "Answer" and 7
         * gives "?".
         */
        fun callTypeName(type: Int): String {
            return when (type) {
                0 -> {
                    ""
                }
                1 -> {
                    "Calling"
                }
                2 -> {
                    "Ringing"
                }
                3 -> {
                    "Answer"
                }
                4 -> {
                    "Terminated"
                }
                else -> "?"
            }
        }

        /**
         * Codes 7 to 13 have no branch and give "?", while 14 gives "Busy" and 0 gives an empty
         * name.
         */
        fun resultTypeName(type: Int): String {
            return when (type) {
                0 -> {
                    ""
                }
                1 -> {
                    "Refused"
                }
                2 -> {
                    "Cancelled"
                }
                3 -> {
                    "Hangup"
                }
                4 -> {
                    "Unavailable"
                }
                5 -> {
                    "Failed"
                }
                6 -> {
                    "HangedUp"
                }
                14 -> {
                    "Busy"
                }
                else -> "?"
            }
        }
    }
}
