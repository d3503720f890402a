/*
 * Route for the detail host; it performs no navigation and returns HandleResult(0) unless a patch
 * in patchRedirect takes over.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import org.json.JSONObject

class DetailLinkHandler : DeepLinkRoute {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun handle(context: Activity, uri: Uri, isColdStart: Boolean, json: JSONObject?): DeepLinkHandler.HandleResult {
        // The proxy gets the same arguments as handle, with isColdStart turned into byte 1 or 0.
        val result = PatchProxy.proxy(arrayOf<Any?>(context, uri, if (isColdStart) 1.toByte() else 0.toByte(), json), this, patchRedirect, false, 15249)
        if (result.isSupported) {
            return result.result as DeepLinkHandler.HandleResult
        } else {
            return DeepLinkHandler.HandleResult(0)
        }
    }

    override fun getHostName(): String {
        return "detail"
    }
}
