/*
 * Opens a single online practice through the practice recommend service, using the id read from
 * the practiceId query parameter.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.practicerecommend.api.IPracticeRecommendService
import org.json.JSONObject

class OnlinePracticeDetailHandler : DeepLinkRoute {
    override fun getHostName(): String {
        return "online_practice_detail"
    }

    override fun handle(
        activity: Activity,
        uri: Uri,
        isInternal: Boolean,
        extra: JSONObject?
    ): DeepLinkHandler.HandleResult {
        // If practiceId is missing or not a number, for example practiceId=abc, toLongOrNull gives
        // null and the handler returns code 3 without starting anything. With practiceId=42,
        // practice 42 is started.
        val practiceId = uri.getQueryParameter("practiceId")?.toLongOrNull()
            ?: return DeepLinkHandler.HandleResult(3)

        load(IPracticeRecommendService::class.java).startOnlinePracticeUIBySchema(activity, practiceId)
        return DeepLinkHandler.HandleResult(0)
    }
}
