/*
 * Starts an oral math practice. It reuses PracticeGeneralMathsHandler to parse the request and
 * record tracking data, and returns code 3 when the request cannot be parsed.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.practicerecommend.api.IPracticeRecommendService
import org.json.JSONObject

class PracticeOralMathsHandler : DeepLinkRoute {
    override fun getHostName(): String {
        return "practice_oral_maths"
    }

    override fun handle(
        activity: Activity,
        uri: Uri,
        isInternal: Boolean,
        extra: JSONObject?
    ): DeepLinkHandler.HandleResult {
        val req = PracticeGeneralMathsHandler.parseRequest(uri)
            ?: return DeepLinkHandler.HandleResult(3)
        // knowledge and source default to empty strings. An empty source is left out of tracking
        // but is still passed to startOralPractice.
        val knowledge = uri.getQueryParameter("knowledge") ?: ""
        val source = uri.getQueryParameter("source") ?: ""
        PracticeGeneralMathsHandler.trackPracticeParams(uri, req.genSize, req.grade, req.term, source)
        load(IPracticeRecommendService::class.java)
            .startOralPractice(activity, req, knowledge, req.grade, source)
        return DeepLinkHandler.HandleResult(0)
    }
}
