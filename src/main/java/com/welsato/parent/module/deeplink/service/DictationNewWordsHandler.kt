/*
 * Opens the dictation tool's new-words screen for the dictation_newWords host and reports
 * HandleResult(0) unless a patch takes over.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.dictationtool.api.DictationToolService
import org.json.JSONObject

class DictationNewWordsHandler : DeepLinkRoute {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun handle(context: Activity, uri: Uri, isColdStart: Boolean, json: JSONObject?): DeepLinkHandler.HandleResult {
        // A patch in patchRedirect can supply the result and skip the screen; isColdStart becomes
        // byte 1 or 0.
        val result = PatchProxy.proxy(arrayOf<Any?>(context, uri, if (isColdStart) 1.toByte() else 0.toByte(), json), this, patchRedirect, false, 15251)
        if (result.isSupported) {
            return result.result as DeepLinkHandler.HandleResult
        }
        // Passes 1, where DictationEnglishNewWordsHandler passes 3. The value 1 is the subject
        // DictationLinkHandler sends to Chinese dictation. The URI is not read.
        load(DictationToolService::class.java).toNewWordsUi(context,  1)
        return DeepLinkHandler.HandleResult(0)
    }

    override fun getHostName(): String {
        return "dictation_newWords"
    }
}
