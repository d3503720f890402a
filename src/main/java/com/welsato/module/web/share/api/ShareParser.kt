/*
 * Turns the text of a share request into typed values: platform names into a SharePlatform list, a
 * type name into a ShareContentType, and a JSON content string into the content class for that
 * type. Each method first calls PatchProxy.proxy and, when the result isSupported, returns that
 * result cast to its own return type. An unknown platform or type name throws
 * IllegalStateException through error(), so a single bad entry fails the whole parse.
 */
package com.welsato.module.web.share.api

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.module.web.share.model.content.DownloadContent as FileContent
import com.welsato.module.web.share.model.content.ImageShareContent as ImageContent
import com.welsato.module.web.share.model.content.WebPageShareContent as MiniProgramContent
import com.welsato.module.web.share.model.content.ShareContent2
import com.welsato.module.web.share.model.content.ShareContentType
import com.welsato.module.web.share.model.content.SharePlatform
import com.welsato.module.web.share.model.content.TextShareContent as TextContent
import com.welsato.module.web.share.model.content.WebPageContent
import org.json.JSONArray

abstract class ShareParser {

    fun parsePlatforms(platformArray: JSONArray): List<SharePlatform> = PatchProxy.proxy(
        arrayOf(platformArray),
        this,
        changeQuickRedirect,
        false,
        10102
    ).let {
        if (it.isSupported) {
            // The cast checks only that the result is a List, not the type of its elements.
            @Suppress("UNCHECKED_CAST")
            it.result as List<SharePlatform>
        } else {
            val platforms = ArrayList<SharePlatform>()
            // An empty array gives an empty list.
            for (i in 0 until platformArray.length()) {
                val platformText = platformArray.getString(i)
                // For example, an array such as ["x"] with no matching platform throws with the
                // message "unknown platform : x".
                val platform = SharePlatform.fromPlatform(platformText) ?: error("unknown platform : $platformText")
                platforms.add(platform)
            }
            platforms
        }
    }

    fun parseContent(content: String, shareContentType: ShareContentType): ShareContent2 =
        PatchProxy.proxy(
            arrayOf(content, shareContentType),
            this,
            changeQuickRedirect,
            false,
            10103
        ).let {
            if (it.isSupported) {
                it.result as ShareContent2
            } else {
                // The when covers every ShareContentType without an else, so adding a new value to
                // the enum requires a branch here.
                when (shareContentType) {
                    ShareContentType.TEXT -> GsonUtils.from(content, TextContent::class.java)
                    ShareContentType.IMAGE -> GsonUtils.from(content, ImageContent::class.java)
                    ShareContentType.WEB_PAGE ->
                        GsonUtils.from(content, WebPageContent::class.java)
                    ShareContentType.FILE -> GsonUtils.from(content, FileContent::class.java)
                    // OPEN_MP is parsed into WebPageShareContent, which is imported here under the
                    // alias MiniProgramContent.
                    ShareContentType.OPEN_MP -> GsonUtils.from(content, MiniProgramContent::class.java)
                }
            }
        }

    fun parseContentType(type: String): ShareContentType = PatchProxy.proxy(
        arrayOf(type),
        this,
        changeQuickRedirect,
        false,
        10104
    ).let {
        if (it.isSupported) {
            it.result as ShareContentType
        } else {
            // fromType returns null when the name is unknown, and error() then turns that null
            // into an exception.
            ShareContentType.fromType(type)
                ?: error("unknown type : $type")
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
