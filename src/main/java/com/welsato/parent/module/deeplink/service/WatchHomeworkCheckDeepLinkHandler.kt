/*
 * Handles the "watch_homework_check" deep link by parsing id, userId and sample from the query and
 * starting the student watch-homework flow through IStudentWatchHomeworkService. A missing or
 * non-numeric id ends the handler with result 3 and no navigation; otherwise it returns 0.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.homeworkdetail.watch.IStudentWatchHomeworkService
import org.json.JSONObject

class WatchHomeworkCheckDeepLinkHandler : DeepLinkRoute {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getHostName() = "watch_homework_check"

    override fun handle(
        activity: Activity,
        uri: Uri,
        internal: Boolean,
        json: JSONObject?
    ): DeepLinkHandler.HandleResult {
        // Hotfix redirection hook
        val patchResult = PatchProxy.proxy(
            arrayOf<Any?>(activity, uri, (if (internal) 1 else 0).toByte(), json),
            this, changeQuickRedirect, false, 15342
        )
        if (patchResult.isSupported) {
            return patchResult.result as DeepLinkHandler.HandleResult
        }
        val id = uri.getQueryParameter("id")?.toLongOrNull()
        // An absent or unparseable userId falls back to -1; sample is true only for the text
        // "true" in any letter case, so sample=1 gives false.
        val userId = uri.getQueryParameter("userId")?.toLongOrNull() ?: -1L
        val isSample = uri.getQueryParameter("sample")?.toBoolean() ?: false
        // userId and sample are parsed before this check but unused when it fails.
        if (id == null) {
            return DeepLinkHandler.HandleResult(3)
        }
        load(IStudentWatchHomeworkService::class.java).startFromStudent(activity, id, userId, isSample)
        return DeepLinkHandler.HandleResult(0)
    }
}
