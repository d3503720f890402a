/*
 * Declares internal mini app operations: opening, showing and closing modal web views, reading
 * jump lists, SDK version and common network parameters, reporting JS errors, preloading and
 * showing error pages. Most of these operations answer through ICallbackResult, while
 * closeModalWebView and the getters return their values directly. The companion holds the shared
 * web-view ids and error codes that callers compare against.
 */
package com.bytedance.bdp.appbase.service.protocol.inner

import android.app.Application
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import org.json.JSONObject

abstract class InnerService(context: BdpAppContext) :
    ContextService<BdpAppContext>(context) {
    companion object {
        @JvmField var JSSDK_VERSION: String = "tma_jssdk_version"
        @JvmField var NO: String = "no"

        /**
         * These companion values are var, so any code can reassign them at runtime.
         */
        @JvmField var INVALID_WEB_VIEW_ID = -1
        @JvmField var NOT_EXIST_WEBVIEW_ID = 1002

        @JvmField var PATH_AND_URL_EMPTY = 1101
        @JvmField var PATH_PARAM_ERROR = 1102
        @JvmField var LOAD_FAIL = 1103
    }

    /**
     * Both failure arguments are nullable, so a failure may arrive without a code or a message.
     */
    interface ICallbackResult {
        fun onSuccess(callbackData: JSONObject?)
        fun onFail(errCode: Int?, errMsg: String?)
    }

    /**
     * Every field is nullable and starts as null until a caller assigns it.
     */
    class MiniAppUsageRecordInfo {
        var appID: String? = null
        var startTime: Long? = null
        var duration: Long? = null
        var scene: String? = null
        var subScene: String? = null
    }

    /**
     * Only originParam is required; every other field may be null.
     */
    data class JsRuntimeError(
            val message: String?,
            val stack: String?,
            val errorType: String?,
            val extend: String?,
            val originParam: JSONObject
    )

    abstract fun getCanJumpOtherMiniAppList(): List<String>

    abstract fun openModalWebView(params: String, callback: ICallbackResult)

    abstract fun operateModalWebViewShowState(webViewId: Int?, show: Boolean, callback: ICallbackResult)

    /**
     * Returns a Boolean directly instead of reporting through a callback.
     */
    abstract fun closeModalWebView(webViewId: Int): Boolean

    abstract fun getSdkCurrentVersionStr(application: Application?): String

    abstract fun getNetCommonParams(): JSONObject

    abstract fun reportJsRuntimeError(jsRuntimeError: JsRuntimeError)

    abstract fun preloadMiniProgram(args: String, callback: ICallbackResult)

    abstract fun showErrorPage(errorPageType: String, closeApp: Boolean)
}
