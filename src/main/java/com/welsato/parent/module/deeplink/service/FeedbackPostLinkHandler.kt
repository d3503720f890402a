/*
 * Deep-link route for host "feedback_post" that reads an integer "type" and a string "source" from
 * the URI query, opens the feedback submission page with them, and returns result code 0.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.deeplink.getIntQueryParameter
import com.welsato.parent.module.feedback.api.FeedbackService
import com.welsato.parent.module.feedback.api.QrID
import org.json.JSONObject

/**
 * 故障反馈提交页
 *
 * */
class FeedbackPostLinkHandler : DeepLinkRoute {

    override fun handle(
        activity: Activity,
        uri: Uri,
        fromPush: Boolean,
        msg: JSONObject?
    ): DeepLinkHandler.HandleResult {

        // The value of QrID.NONE is the default when "type" is missing.
        val type = uri.getIntQueryParameter("type", QrID.NONE.value)

        // A missing source becomes an empty string, so the service always gets a non-null value.
        val source = uri.getQueryParameter("source") ?: ""

        // The raw query string is passed on as well, so the page also sees parameters this handler
        // doesn't parse; uri.query is null when the link has no query.
        load<FeedbackService>().openSubmitFeedbackPage(
            activity, type, source, uri.query
        )

        return DeepLinkHandler.HandleResult(
            0
        )
    }

    override fun getHostName(): String {
        return "feedback_post"
    }
}
