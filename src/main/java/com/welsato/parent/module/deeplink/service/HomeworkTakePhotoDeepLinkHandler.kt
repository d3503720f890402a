/*
 * Routes "homework_take_photo" links to one of two camera screens of IHomeworkSubmitService,
 * chosen by the integer "type" query parameter. Both start with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.homeworksubmit.api.IHomeworkSubmitService
import org.json.JSONObject

/**
 * 拍照搜题/提作业
 */
internal class HomeworkTakePhotoDeepLinkHandler : DeepLinkRoute {

    override fun getHostName() = "homework_take_photo"

    override fun handle(
        activity: Activity,
        uri: Uri,
        isDeepLink: Boolean,
        extras: JSONObject?
    ): DeepLinkHandler.HandleResult {
        // A link without "type" returns HandleResult(3) before the service is loaded.
        val typeStr = uri.getQueryParameter("type") ?: return DeepLinkHandler.HandleResult(3)

        val service = load(IHomeworkSubmitService::class.java)
        // "1" opens page search and "2" opens single search. Any other value, including a
        // non-numeric one such as "a", returns HandleResult(3) without opening anything.
        when (typeStr.toIntOrNull()) {
            1 -> {
                service.startTakePhotoUIForPageSearch(activity, Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            2 -> {
                service.startTakePhotoUIForSingleSearch(activity, Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            else -> {
                return DeepLinkHandler.HandleResult(3)
            }
        }

        return DeepLinkHandler.HandleResult(0)
    }
}
