/*
 * Opens an image viewer for a deep link whose urls query parameter holds a JSON array of image
 * URLs, which Gson parses into a list of strings. A link without save goes to the plain
 * ImagesBrowserActivity. A link with save goes through the homework correction service, which also
 * receives four knowledge and homework ids that default to empty strings.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.google.gson.reflect.TypeToken
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.imagepreview.ImagesBrowserActivity
import com.welsato.parent.module.deeplink.DeepLinkHandler.HandleResult
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.homeworkdetail.api.IHomeworkCorrectionService
import org.json.JSONObject

class PhotoBrowserHandler : DeepLinkRoute {

    override fun getHostName(): String = "photo_browser"

    override fun handle(activity: Activity, uri: Uri, isExternal: Boolean, params: JSONObject?): HandleResult {
        val urls = uri.getQueryParameter("urls")
        // A missing urls parameter returns HandleResult(3) before any parsing. For example,
        // urls=["a.png","b.png"] yields a two-item list.
        val list = urls?.let {
            GsonUtils.getGson().fromJson<ArrayList<String>>(it, object : TypeToken<ArrayList<String>>() {}.type)
        } ?: return HandleResult(3)
        // An empty array opens nothing, yet it returns the same HandleResult(0) as a successful
        // open.
        if (list.isEmpty()) {
            return HandleResult(0)
        }

        // Only the presence of save matters, since its value is never read, so save with any value
        // picks the knowledge branch.
        val source = uri.getQueryParameter("save")
        if (source == null) {
            ImagesBrowserActivity.start(activity, list)
        } else {
            val knowledgeVideoId = uri.getQueryParameter("knowledge_video_id") ?: ""
            val knowledgeId = uri.getQueryParameter("knowledge_id") ?: ""
            val homeworkId = uri.getQueryParameter("homework_id") ?: ""
            val itemId = uri.getQueryParameter("item_id") ?: ""

            load(IHomeworkCorrectionService::class.java)
                .startImagesBrowserForKnowledge(activity, list, knowledgeVideoId, knowledgeId, homeworkId, itemId)
        }
        return HandleResult(0)
    }
}
