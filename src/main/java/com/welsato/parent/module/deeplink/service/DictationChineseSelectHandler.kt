/*
 * Opens the dictation tool's Chinese word selection screen with the ids read from the link's
 * textIDs query parameter. The parser is a single instance in the companion object.
 * DictationEnglishSelectHandler reuses it, so both select routes read the same format.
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

class DictationChineseSelectHandler : DeepLinkRoute {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        /**
         * One instance shared by both select handlers; TextIdsParser keeps no per-call state.
         */
        @JvmField
        val parser = TextIdsParser()
    }

    override fun handle(context: Activity, uri: Uri, isColdStart: Boolean, json: JSONObject?): DeepLinkHandler.HandleResult {
        // A patch in patchRedirect can return its own result instead of opening the screen.
        val result = PatchProxy.proxy(arrayOf<Any?>(context, uri, if (isColdStart) 1.toByte() else 0.toByte(), json), this, patchRedirect, false, 15253)
        if (result.isSupported) {
            return result.result as DeepLinkHandler.HandleResult
        } else {
            load(DictationToolService::class.java).toChineseWordsSelectUI(context, parser.parse(uri))
            return DeepLinkHandler.HandleResult(0)
        }
    }

    override fun getHostName(): String {
        return "dictation_chinese_select"
    }

    class TextIdsParser {
        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }

        // "textIDs" comes as "[1,2,3]"; ids that are not numbers become 0
        fun parse(uri: Uri): List<Long> {
            val result = PatchProxy.proxy(arrayOf<Any?>(uri), this, patchRedirect, false, 15252)
            return if (result.isSupported) {
                result.result as List<Long>
            } else {
                // A missing parameter becomes an empty string and yields an empty list. Parts are
                // not trimmed, so "[1, 2]" splits into "", "1", " 2", "" and gives [1, 0], because
                // " 2" is not a valid long.
                return uri.getQueryParameter("textIDs").orEmpty()
                        .split('[', ',', ']')
                        .filter(String::isNotBlank)
                        .map { s -> s.toLongOrNull() ?: 0L }
            }
        }
    }
}
