/*
 * Opens the discover module's article detail screen for the feed_detail host, taking the article
 * id from the groupid query parameter. It returns 0 on success and 3 when the id cannot be read.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.discover.api.DiscoverService
import org.json.JSONObject

class FeedDetailLinkHandler : DeepLinkRoute {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun handle(context: Activity, uri: Uri, isColdStart: Boolean, json: JSONObject?): DeepLinkHandler.HandleResult {
        // A patch in patchRedirect may take over; isColdStart is passed as byte 1 or 0.
        val result = PatchProxy.proxy(arrayOf<Any?>(context, uri, if (isColdStart) 1.toByte() else 0.toByte(), json), this, patchRedirect, false, 15257)
        if (result.isSupported) {
            return result.result as DeepLinkHandler.HandleResult
        }
        // The key is matched exactly, so groupId=42 is not read. groupid=42 opens detail 42. A
        // missing, empty or non-numeric value such as groupid=12a gives null, which leads to
        // result 3 with no screen opened.
        val groupId = uri.getQueryParameter("groupid")?.toLongOrNull()
        if(groupId != null){
            load(DiscoverService::class.java).startArticleDetailUI(context, groupId)
            return DeepLinkHandler.HandleResult(0)
        }else{
            return DeepLinkHandler.HandleResult(3)
        }
    }

    override fun getHostName(): String {
        return "feed_detail"
    }
}
