/*
 * Opens the feedback history page for the feedback_history host and reports HandleResult(0) unless
 * a patch in patchRedirect supplies a result.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.feedback.api.FeedbackService
import org.json.JSONObject

class FeedbackHistoryLinkHandler : DeepLinkRoute {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun handle(context: Activity, uri: Uri, isColdStart: Boolean, json: JSONObject?): DeepLinkHandler.HandleResult {
        // The proxy receives the handle arguments, with isColdStart as byte 1 or 0; a supported
        // patch result is returned as is.
        val result = PatchProxy.proxy(arrayOf<Any?>(context, uri, if (isColdStart) 1.toByte() else 0.toByte(), json), this, patchRedirect, false, 15258)
        if (result.isSupported) {
            return result.result as DeepLinkHandler.HandleResult
        }
        // The URI, its query parameters and the JSON are not read, so any extras on the link have
        // no effect.
        load(FeedbackService::class.java).openFeedbackHistoryPage(context);
        return DeepLinkHandler.HandleResult(0)
    }

    override fun getHostName(): String {
        return "feedback_history"
    }
}
