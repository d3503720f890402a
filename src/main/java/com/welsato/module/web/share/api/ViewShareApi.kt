/*
 * Receives share requests from a web page over the JS bridge and turns the JSON arguments into
 * ShareParams. It runs them through a fixed chain of share actions. callNativeShare resolves the
 * activity, builds a ViewShareCallback bound to the page's success and fail callback ids, then
 * parses the request and hands it to ShareStarter's share, which reads the chain through getChain.
 * The page learns the outcome only through onShareDone, which emits one "callback" event carrying
 * the id that matches the result. The object is a singleton, so the chain is built once and shared
 * by every request.
 */
package com.welsato.module.web.share.api

import android.app.Activity
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.welsato.common.base.log.HLogger
import com.welsato.module.web.share.ShareCallback
import com.welsato.module.web.share.action.ShareActionChain
import com.welsato.module.web.share.action.ShareStarter
import com.welsato.module.web.share.action.custom.FileShareAction
import com.welsato.module.web.share.action.custom.MiniProgramShareAction
import com.welsato.module.web.share.action.sdk.ImageShareAction
import com.welsato.module.web.share.action.sdk.TextShareAction
import com.welsato.module.web.share.action.sdk.WebPageShareAction
import com.welsato.module.web.share.model.ShareParams
import com.welsato.module.web.share.model.config.UiConfig
import com.welsato.module.web.share.model.content.SharePlatform
import com.welsato.parent.module.basebiz.webview.bridge.ShareBridgeApi
import org.json.JSONArray
import org.json.JSONObject

object ViewShareApi : ShareParser(), ShareStarter, ShareBridgeApi {
    /**
     * Filled only in init, once, when the object is first accessed; getChain returns this same
     * instance to every caller.
     */
    private val shareActions = ShareActionChain()

    init {
        shareActions.addAction(MiniProgramShareAction())
        shareActions.addAction(FileShareAction())
        shareActions.addAction(TextShareAction())
        // Written out in full because the imported custom FileShareAction has the same simple
        // name; both classes are added to the chain.
        shareActions.addAction(com.welsato.module.web.share.action.sdk.FileShareAction())
        shareActions.addAction(ImageShareAction())
        shareActions.addAction(WebPageShareAction())
    }

    override fun getChain(): ShareActionChain = shareActions

    /**
     * The explicit super<ShareStarter> picks ShareStarter's implementation of share, which works
     * on the chain returned by getChain.
     */
    override fun share(
        activity: Activity,
        shareModel: ShareParams,
        shareCallback: ShareCallback
    ) = super<ShareStarter>.share(activity, shareModel, shareCallback)

    override fun callNativeShare(
        bridgeContext: IBridgeContext,
        type: String,
        showDialog: Int,
        platform: JSONArray,
        content: String,
        successCallbackId: String,
        failCallbackId: String
    ) {
        HLogger.tag("jsb-share").d("ViewShareApi.callNativeShare()")
        // Without an activity the method returns before any callback exists, so the page gets no
        // event.
        val activity = bridgeContext.activity ?: run {
            HLogger.tag("jsb-share").e("cannot access to activity")
            return
        }
        val callback = createCallback(bridgeContext, successCallbackId, failCallbackId)
        // Parsing and sharing failures end up here. The page is told through its fail callback
        // id.
        try {
            share(activity, buildShareModel(type, showDialog, platform, content), callback)
        } catch (e: Exception) {
            HLogger.tag("jsb-share").e(e)
            // Ending with onShareDone(false, null) sends the fail callback id, so a parse error
            // reaches the page the same way a failed share does.
            callback.setLoading(false)
            callback.onShareDone(false, null)
        }
    }

    private fun buildShareModel(
        contentType: String,
        showDialog: Int,
        platforms: JSONArray,
        content: String
    ): ShareParams {
        val platformList = parsePlatforms(platforms)
        // The content type is parsed first because parseContent needs it to read the content
        // string.
        val shareContentType = parseContentType(contentType)
        val shareContent = parseContent(content, shareContentType)
        // Any non-zero value shows the dialog: 1 or -1 give true, and only 0 gives false.
        val uiConfig = UiConfig(showDialog != 0)
        return ShareParams(platformList, shareContent, shareContentType, uiConfig)
    }

    private fun createCallback(
        context: IBridgeContext,
        successCallbackId: String,
        failCallbackId: String
    ): ShareCallback = ViewShareCallback(successCallbackId, failCallbackId, context)

    private class ViewShareCallback(
        val successCallbackId: String,
        val failCallbackId: String,
        private val bridgeContext: IBridgeContext
    ) : ShareCallback {

        // Only logs; the loading state is not passed on to the page.
        override fun setLoading(successful: Boolean) {
            HLogger.tag("jsb-share").d("ViewShareApi.onShowSharePanel()  successful = [$successful]")
        }

        override fun onShareDone(successful: Boolean, platform: SharePlatform?) {
            HLogger.tag("jsb-share").d("ViewShareApi.onShareDone()  successful = [$successful] platform = [$platform]")
            // For example, onShareDone(true, p) sends {"callbackId": successCallbackId}; if the
            // bridge context has no webView, no event is sent at all.
            val callbackId = if (successful) successCallbackId else failCallbackId
            bridgeContext.webView?.let {
                val event = JSONObject()
                event.put("callbackId", callbackId)
                JsbridgeEventHelper.sendEvent("callback", event, it)
            }
        }

        // Only logs; the page is not told which platform was clicked.
        override fun onShare(shareModel: ShareParams, clickedPlatform: SharePlatform) {
            HLogger.tag("jsb-share").d("ViewShareApi.onShareItemClicked()  shareModel = [$shareModel] clickedPlatform = [$clickedPlatform]")
        }
    }
}
