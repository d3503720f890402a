/*
 * Opens the English word selection screen of the dictation tool, with the ids from the link's
 * textIDs parameter. It parses them with the parser owned by DictationChineseSelectHandler, so
 * both select routes share one format.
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

class DictationEnglishSelectHandler : DeepLinkRoute {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun handle(context: Activity, uri: Uri, isColdStart: Boolean, json: JSONObject?): DeepLinkHandler.HandleResult {
        // A patch in patchRedirect can answer instead, skipping the screen launch.
        val result = PatchProxy.proxy(arrayOf<Any?>(context, uri, if (isColdStart) 1.toByte() else 0.toByte(), json), this, patchRedirect, false, 15255)
        if (result.isSupported) {
            return result.result as DeepLinkHandler.HandleResult
        }
        // This borrows the Chinese handler's companion parser, so changing that parser changes
        // this route too. A missing textIDs opens the screen with an empty list.
        load(DictationToolService::class.java).toEnglishWordsSelectUI(context, DictationChineseSelectHandler.parser.parse(uri))
        return DeepLinkHandler.HandleResult(0)
    }

    override fun getHostName(): String {
        return "dictation_english_select"
    }
}
