/*
 * Deep-link route that ignores the URI, push flag and message payload, opens the feedback history
 * page through the loaded FeedbackService, and always returns result code 0 under the host
 * "feedback".
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.feedback.api.FeedbackService
import org.json.JSONObject

/**
 * 故障反馈历史首页
 *
 * */
class FeedbackHistoryLinkHandler2 : DeepLinkRoute {

    override fun handle(
        activity: Activity,
        uri: Uri,
        fromPush: Boolean,
        msg: JSONObject?
    ): DeepLinkHandler.HandleResult {

        load<FeedbackService>().openFeedbackHistoryPage(activity)

        return DeepLinkHandler.HandleResult(
            0
        )
    }

    override fun getHostName(): String {
        return "feedback"
    }
}
