/*
 * Serves share requests for a mini app. shareAppMessage turns a share entity into a
 * ShareAppMessageTask and starts it, and that task reports back through the given listener.
 * getShareInfo first stores a ShareInfoInterceptor in the shareInterceptor field, then dispatches
 * an onShareAppMessage invoke, carrying the channel and the current WebView URL, to the JS core
 * runtime. Callers read the stored interceptor through getShareInterceptor, and it stays in place
 * until clearShareInterceptor or onDestroy resets it. Because the field is replaced on each
 * getShareInfo call, only the latest request's listener and source are kept.
 */
package com.tt.miniapp.business.share

import android.text.TextUtils

import com.bytedance.bdp.app.miniapp.business.appstatus.contextservice.MiniAppStatusService
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.operate.ExtendDataFetchListener
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.share.ShareService
import com.bytedance.bdp.appbase.service.protocol.share.constant.ShareAppMsgError
import com.bytedance.bdp.appbase.service.protocol.share.entity.ShareAppMessageEntity
import com.bytedance.bdp.cpapi.apt.api.miniprogram.builder.OnShareAppMessageApiInvokeParamBuilder
import com.tt.frontendapiinterface.JsBridge
import com.tt.miniapp.jsbridge.JsRuntimeManager
import com.tt.miniapp.msg.ShareAppMessageTask
import com.tt.miniapp.page.MiniAppViewService
import com.tt.option.share.ShareInfoModel

import org.json.JSONObject

class ShareServiceImpl(context: BdpAppContext) : ShareService(context) {
    private val tag: String = "ShareServiceImpl"
    /**
     * Holds the interceptor from the most recent getShareInfo call, or null once cleared or
     * destroyed.
     */
    private var shareInterceptor: ShareService.ShareInterceptor? = null

    override fun shareAppMessage(
        shareAppMessageEntity: ShareAppMessageEntity, originParam: String,
        shareAppMessageListener: ExtendDataFetchListener<SandboxJsonObject, ShareAppMsgError>
    ) {
        // ShareInfoModel.parse converts the entity into the model the task uses, and originParam
        // is passed along unchanged.
        val task = ShareAppMessageTask(
            appContext,
            originParam,
            ShareInfoModel.parse(appContext, shareAppMessageEntity),
            shareAppMessageListener
        )
        task.execute()
    }

    override fun getShareInfo(channel: String, source: String, listener: ShareService.OnGetShareInfoListener?) {
        // This runtime becomes the runtime recorded in the ApiInvokeInfo, while the JS core
        // runtime fetched below is the one that handles the invoke.
        val apiRuntime: IApiRuntime = appContext.getService(CpApiService::class.java).apiRuntime

        val service: MiniAppViewService = appContext.getService(MiniAppViewService::class.java)
        service.viewWindowRoot.currentPageUrl
        val webViewUrl = appContext.getService(MiniAppStatusService::class.java).getCurrentWebViewUrl()

        // WebView的url是空时，一定要传null
        val finalWebViewUrl =
            if (TextUtils.isEmpty(webViewUrl)) null else webViewUrl
        // The interceptor is stored before the JS runtime checks, so it stays set even when either
        // check returns early and nothing is dispatched.
        shareInterceptor = ShareInfoInterceptor(listener, source)

        // JS 运行时不可用时不派发 onShareAppMessage
        val jsBridge: JsBridge = appContext.getService(JsRuntimeManager::class.java).jsBridge
            ?: return
        val jsCoreRunTime: IApiRuntime = jsBridge.getJSCoreApiRuntime() ?: return

        val cpApiInvokeParam: BdpCpApiInvokeParam = OnShareAppMessageApiInvokeParamBuilder.create()
            .channel(channel)
            .webViewUrl(finalWebViewUrl)
            .build()

        // The invoke is named onShareAppMessage and carries the channel and the WebView URL, which
        // is null when empty.
        val apiInvokeInfo = ApiInvokeInfo.Builder.create(apiRuntime, "onShareAppMessage", cpApiInvokeParam).build()
        jsCoreRunTime.handleApiInvoke(apiInvokeInfo)
    }

    override fun getShareInterceptor(): ShareService.ShareInterceptor? {
        return shareInterceptor
    }

    override fun clearShareInterceptor() {
        shareInterceptor = null
    }

    override fun onDestroy() {
        shareInterceptor = null
    }

    /**
     * Passes a share-info result to an optional listener, calling onSuccess with the result or
     * onFail with the error message.
     */
    class ShareInfoInterceptor(
        private val listener: ShareService.OnGetShareInfoListener?, private val interceptSource: String
    ) : ShareService.ShareInterceptor {
        override fun onIntercept(success: Boolean, result: JSONObject, errMsg: String): Boolean {
            if (success) {
                if (listener != null) {
                    listener.onSuccess(result)
                }
            } else {
                if (listener != null) {
                    listener.onFail(errMsg)
                }
            }
            // Returns true in every case, whether the call succeeded or failed and whether or not
            // a listener is set.
            return true
        }

        /**
         * Gives back the source string that getShareInfo received.
         */
        override fun getInterceptSource(): String {
            return interceptSource
        }
    }
}
