/*
 * Serves the second bridge share entry by parsing the page's JSON into ShareParams with a
 * DimUiConfig and running them through a two-action chain. Unlike ViewShareApi, its callback
 * reports to the page at three points. setLoading answers the bridge call itself with a success
 * flag, onShare emits a "view.onShareClick" event, and onShareDone emits a "view.onShareDone"
 * event; both events carry the platform. callNativeShare creates the callback before checking the
 * activity, so even that early failure gets an answer. The chain is built once in the singleton's
 * init and reached by ShareStarter through getChain.
 */
package com.welsato.module.web.share.api

import android.app.Activity
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.welsato.common.base.log.HLogger
import com.welsato.module.web.share.ShareCallback
import com.welsato.module.web.share.action.ShareActionChain
import com.welsato.module.web.share.action.ShareStarter
import com.welsato.module.web.share.action.selfcontrol.SelfControlShareAction
import com.welsato.module.web.share.action.custom.MiniProgramShareAction
import com.welsato.module.web.share.model.ShareParams
import com.welsato.module.web.share.model.config.DimUiConfig
import com.welsato.module.web.share.model.content.SharePlatform
import com.welsato.parent.module.basebiz.webview.bridge.SharePBridgeApi
import org.json.JSONArray
import org.json.JSONObject

object ViewSharePApi : ShareParser(), ShareStarter, SharePBridgeApi {
    private val shareActions = ShareActionChain()

    init {
        shareActions.addAction(MiniProgramShareAction())
        // Only these two actions are registered, so this entry uses a smaller chain than
        // ViewShareApi.
        shareActions.addAction(SelfControlShareAction())
    }

    override fun getChain(): ShareActionChain = shareActions

    /**
     * Delegates to ShareStarter's share, which uses the chain from getChain.
     */
    override fun share(
        activity: Activity,
        shareModel: ShareParams,
        shareCallback: ShareCallback
    ) = super<ShareStarter>.share(activity, shareModel, shareCallback)


    override fun callNativeShare(
        bridgeContext: IBridgeContext,
        type: String,
        platform: JSONArray,
        content: String,
        dimBackground: Boolean
    ) {

        HLogger.tag("jsb-share").d("ViewSharePApi.callNativeShare2()")
        // Created before the activity lookup so that setLoading(false) can answer the call when no
        // activity is available.
        val callback = createCallback(bridgeContext)

        val activity = bridgeContext.activity ?: run {
            HLogger.tag("jsb-share").e("cannot access to activity")
            callback.setLoading(false)
            return
        }

        try {
            // If an exception is thrown, only setLoading(false) runs, so the page gets {"success":
            // false} and no view.onShareDone event.
            share(activity, buildShareModel(type, platform, content, dimBackground), callback)
        } catch (e: Exception) {
            HLogger.tag("jsb-share").e(e)
            callback.setLoading(false)
        }
    }

    private fun buildShareModel(
        contentType: String,
        platforms: JSONArray,
        content: String,
        dimBackground: Boolean
    ): ShareParams {
        val platformList = parsePlatforms(platforms)
        val shareContentType = parseContentType(contentType)
        val shareContent = parseContent(content, shareContentType)
        // dimBackground goes straight into DimUiConfig; this path has no showDialog switch.
        val uiConfig = DimUiConfig(dimBackground)
        return ShareParams(platformList, shareContent, shareContentType, uiConfig)
    }

    private fun createCallback(
        context: IBridgeContext
    ): ShareCallback = ViewSharePCallback(context)

    private class ViewSharePCallback(
        private val bridgeContext: IBridgeContext
    ) : ShareCallback {

        override fun setLoading(successful: Boolean) {
            HLogger.tag("jsb-share").d("ViewSharePApi.onShowSharePanel()  successful = [$successful]")
            // The bridge result is always built with createSuccessResult, and the outcome is
            // carried only in the "success" field; for example, setLoading(false) yields
            // {"success": false}.
            val result = JSONObject()
            result.put("success", successful)
            bridgeContext.callback(BridgeResult.createSuccessResult(result, "success"))
        }

        override fun onShareDone(successful: Boolean, platform: SharePlatform?) {
            HLogger.tag("jsb-share").d("ViewSharePApi.onShareDone()  successful = [$successful] platform = [$platform]")
            bridgeContext.webView?.let {
                val result = JSONObject()
                val status = JSONObject()
                // When platform is null, org.json's put with a null value leaves the "platform"
                // key out, giving {"result":{"success":false}}.
                status.put("platform", platform?.platform)
                status.put("success", successful)
                result.put("result", status)
                JsbridgeEventHelper.sendEvent("view.onShareDone", result, it)
            }
        }

        override fun onShare(shareModel: ShareParams, clickedPlatform: SharePlatform) {
            HLogger.tag("jsb-share").d("ViewSharePApi.onShareItemClicked()  shareModel = [$shareModel] clickedPlatform = [$clickedPlatform]")
            // Without a webView the click event is not sent.
            bridgeContext.webView?.let {
                val result = JSONObject()
                val status = JSONObject()
                // Unlike onShareDone, this payload has only the platform and no success field:
                // {"result":{"platform": ...}}.
                status.put("platform", clickedPlatform.platform)
                result.put("result", status)
                JsbridgeEventHelper.sendEvent("view.onShareClick", result, it)
            }
        }
    }
}
