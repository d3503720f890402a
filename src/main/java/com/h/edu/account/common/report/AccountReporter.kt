/*
 * Turns account-related failures into JSON events and forwards them to one optional JsonCallback
 * under the SDK name. Each public report method picks an error type and extracts a code and a
 * message from its input. buildEvent then assembles the JSON, and truncateMessage caps the
 * message. Until setReporter receives a non-null callback, every report is dropped without
 * building an event.
 */
package com.h.edu.account.common.report

import com.bytedance.rpc.RpcException
import com.taldatec.user.comm_base.proto.PB_Base.BaseResp
import com.h.edu.account.api.common.JsonCallback
import com.h.edu.account.common.utils.AccountLog
import com.h.edu.account.common.utils.BaseRespUtils
import org.json.JSONException
import org.json.JSONObject

object AccountReporter {
    private const val ACCOUNT_SDK_NAME = "dali_account_sdk"
    /**
     * error_type values: 1 for both account and platform SDK results, 2 for a BaseResp, 3 for an
     * RpcException, 4 for any other Throwable.
     */
    private const val ERROR_TYPE_ACCOUNT = 1
    private const val ERROR_TYPE_RESPONSE = 2
    private const val ERROR_TYPE_RPC = 3
    private const val ERROR_TYPE_EXCEPTION = 4
    /**
     * Messages longer than this many characters are cut to their first 100.
     */
    private const val ERROR_MESSAGE_MAX_LENGTH = 100

    private var reporter: JsonCallback? = null

    fun setReporter(callback: JsonCallback?) {
        reporter = callback
    }

    /**
     * A null result gives an event with only scene and error_type, because both extracted values
     * are null.
     */
    @JvmStatic
    fun reportAccountResult(scene: String, result: com.bytedance.sdk.account.a.a.b_2?) {
        reporter?.onCallback(ACCOUNT_SDK_NAME, buildEvent(scene, ERROR_TYPE_ACCOUNT, result?.e, result?.g))
    }

    @JvmStatic
    fun reportPlatformResult(scene: String, result: com.bytedance.sdk.account.platform.a.b_2?) {
        reporter?.onCallback(ACCOUNT_SDK_NAME, buildEvent(scene, ERROR_TYPE_ACCOUNT, result?.b, result?.c))
    }

    /**
     * Uses error type 2, with the code and message read through BaseRespUtils.
     */
    @JvmStatic
    fun reportResponse(scene: String, resp: BaseResp?) {
        reporter?.onCallback(ACCOUNT_SDK_NAME, buildEvent(scene, ERROR_TYPE_RESPONSE, BaseRespUtils.getErrorCode(resp), BaseRespUtils.getErrorMessage(resp)))
    }

    @JvmStatic
    fun reportException(scene: String, exception: Throwable) {
        // An RpcException carries its own code; any other Throwable is sent as type 4 with code 0.
        if (exception is RpcException) {
            reporter?.onCallback(ACCOUNT_SDK_NAME, buildEvent(scene, ERROR_TYPE_RPC, exception.code, exception.message))
        } else {
            reporter?.onCallback(ACCOUNT_SDK_NAME, buildEvent(scene, ERROR_TYPE_EXCEPTION, 0, exception.message))
        }
    }

    @JvmStatic
    private fun buildEvent(scene: String, errorType: Int, errorCode: Any?, errorMessage: String?): JSONObject {
        val event = JSONObject()
        try {
            event.putOpt("scene", scene)
            event.putOpt("error_type", errorType)
            if (errorCode != null) event.putOpt("error_code", errorCode)
            if (errorMessage != null) event.putOpt("error_message", truncateMessage(errorMessage))
        } catch (e: JSONException) {
            e.message?.let { AccountLog.error(it) }
        }
        return event
    }

    @JvmStatic
    private fun truncateMessage(message: String?): String? {
        message ?: return null
        if (message.length > ERROR_MESSAGE_MAX_LENGTH) {
            return message.substring(0, ERROR_MESSAGE_MAX_LENGTH)
        }
        return message
    }

}
