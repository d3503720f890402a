/*
 * Answers the practice_history_list deep link by opening the practice record screen through the
 * loaded practice recommend service, and it ignores the URI, the isExternal flag and params.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler.HandleResult
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.practicerecommend.api.IPracticeRecommendService
import org.json.JSONObject

class PracticeHistoryHandler : DeepLinkRoute {
    override fun getHostName(): String = "practice_history_list"

    override fun handle(activity: Activity, uri: Uri, isExternal: Boolean, params: JSONObject?): HandleResult {
        load(IPracticeRecommendService::class.java).startPracticeRecord(activity)
        return HandleResult(0)
    }

}
