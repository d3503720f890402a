package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import org.json.JSONObject

class MakeAudioCallDeepLinkHandler : DeepLinkRoute {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getHostName(): String {
        return "make_audio_call"
    }

    override fun handle(
        activity: Activity,
        uri: Uri,
        showToast: Boolean,
        bizParams: JSONObject?
    ): DeepLinkHandler.HandleResult {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(activity, uri, (if (showToast) 1 else 0).toByte(), bizParams),
            this,
            changeQuickRedirect,
            false,
            15281
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as DeepLinkHandler.HandleResult
        }

        // Audio calls go through the shared MakeCallDeepLink.makeCall with isVideoChat false and
        // its device dialog kept. Its result is returned unchanged, so toast and error handling
        // stay with that helper.
        return MakeCallDeepLink.makeCall(activity, uri, showToast, isVideoChat = false)
    }
}
