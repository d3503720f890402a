/*
 * Handles the "weak_spot_words" deep link by reading subject, childId and capabilityType from the
 * query and opening the weak-spot screen of DictationToolService. Every path past the patch hook
 * returns result 0, since each parameter has a fallback.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.deeplink.getIntQueryParameter
import com.welsato.parent.module.dictationtool.api.DictationToolService
import org.json.JSONObject

class WeakSpotWordsDeepLinkHandler : DeepLinkRoute {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getHostName() = "weak_spot_words"

    override fun handle(
        activity: Activity,
        uri: Uri,
        internal: Boolean,
        json: JSONObject?
    ): DeepLinkHandler.HandleResult {
        // Hotfix redirection hook
        val patchResult = PatchProxy.proxy(
            arrayOf<Any?>(activity, uri, (if (internal) 1 else 0).toByte(), json),
            this, changeQuickRedirect, false, 15343
        )
        if (patchResult.isSupported) {
            return patchResult.result as DeepLinkHandler.HandleResult
        }
        val rawSubject = uri.getIntQueryParameter("subject", 1)
        // Only 3 passes through; every other value, including the default 1, becomes 1, so
        // subject=2 opens with 1.
        val subject = when (rawSubject) {
            3 -> 3
            else -> 1
        }
        // An absent or non-numeric childId becomes 0, and capabilityType defaults to -1.
        val childId = uri.getQueryParameter("childId")?.toLongOrNull() ?: 0L
        val capabilityType = uri.getIntQueryParameter("capabilityType", -1)
        load(DictationToolService::class.java).toWeakSpotUI(activity, subject, childId, capabilityType)
        return DeepLinkHandler.HandleResult(0)
    }
}
