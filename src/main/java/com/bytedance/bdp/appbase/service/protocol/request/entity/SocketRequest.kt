package com.bytedance.bdp.appbase.service.protocol.request.entity

import org.json.JSONArray
import org.json.JSONObject

/**
 * A mini-app's socket task: what opens it, what it answers, the states it passes through and the
 * operations (send, close) on it.
 */
class SocketRequest {

    class RequestTask(
        val url: String,
        val header: JSONObject?,
        val protocols: JSONArray?,
        val socketType: String
    )

    class RequestResult(val socketTaskId: Int, val socketType: String?)

    enum class StateType {
        ON_OPEN, ON_MESSAGE, ON_CLOSING, ON_CLOSED, ON_FAIL
    }

    /**
     * One state change; headers come with ON_OPEN, code and reason with the close and fail states,
     * text or bytes with ON_MESSAGE.
     */
    class RequestState(
        val socketTaskId: Int,
        val stateType: StateType,
        val protocolType: String?,
        val socketType: String?,
        val headers: Map<String, String>? = null,
        val code: Int = 0,
        val reason: String? = null,
        val text: String? = null,
        val bytes: ByteArray? = null
    )

    interface Callback {
        fun onStateChanged(requestState: RequestState)
    }

    class OperateTask {
        class Send(@JvmField val data: String?, @JvmField val byteData: ByteArray?)

        class Close(@JvmField var code: Int?, @JvmField val reason: String?)

        interface Callback {
            fun onOperateSuccess()

            fun onOperateFail(reason: String)
        }
    }
}
