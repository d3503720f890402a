/*
 * Route for the default host that opens nothing and reports HandleResult(0), unless a patch
 * installed in patchRedirect supplies another result.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import org.json.JSONObject

class DefaultLinkHandler : DeepLinkRoute {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun handle(context: Activity, uri: Uri, isColdStart: Boolean, json: JSONObject?): DeepLinkHandler.HandleResult {
        // isColdStart is passed to the proxy as a byte, 1 for true and 0 for false. The URI and
        // JSON are otherwise unused.
        val result = PatchProxy.proxy(arrayOf<Any?>(context, uri, if (isColdStart) 1.toByte() else 0.toByte(), json), this, patchRedirect, false, 15250)
        if (result.isSupported) {
            return result.result as DeepLinkHandler.HandleResult
        } else {
            return DeepLinkHandler.HandleResult(0)
        }
    }

    override fun getHostName(): String {
        return "default"
    }
}
