/*
 * Routes the dictation host to the Chinese or the English dictation screen, chosen by the subject
 * query parameter. It returns HandleResult(0) when a screen is opened and HandleResult(3) when the
 * subject matches neither case.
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

class DictationLinkHandler : DeepLinkRoute {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun handle(context: Activity, uri: Uri, isColdStart: Boolean, json: JSONObject?): DeepLinkHandler.HandleResult {
        // A patch in patchRedirect may replace the result; isColdStart is passed as byte 1 or 0.
        val result = PatchProxy.proxy(arrayOf<Any?>(context, uri, if (isColdStart) 1.toByte() else 0.toByte(), json), this, patchRedirect, false, 15256)
        if (result.isSupported) {
            return result.result as DeepLinkHandler.HandleResult
        }
        // a missing "subject" means Chinese; one that is not a number is rejected
        val subjectParam = uri.getQueryParameter("subject")
        // For example, subject=3 opens English dictation. subject=2 or subject=abc (null after
        // toIntOrNull) falls to the else branch, opens nothing and returns 3.
        val subject = if (subjectParam != null) subjectParam.toIntOrNull() else 1
        return when(subject){
            1 -> {
                load(DictationToolService::class.java).toChineseDictationUI(context)
                DeepLinkHandler.HandleResult(0)
            }
            3 -> {
                load(DictationToolService::class.java).toEnglishDictationUI(context)
                DeepLinkHandler.HandleResult(0)
            }
            else -> DeepLinkHandler.HandleResult(3)
        }
    }

    override fun getHostName(): String {
        return "dictation"
    }
}
