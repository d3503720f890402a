/*
 * Sends a "studyreport" link to the home service's main-activity home screen. The query, log flag
 * and extras are not read. The handler always reports 0 once that call returns.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.home.api.IHomeService
import org.json.JSONObject

class StudyReportDeepLinkHandler : DeepLinkRoute {

    override fun getHostName(): String {
        return "studyreport"
    }

    override fun handle(
        activity: Activity,
        uri: Uri,
        logParam: Boolean,
        extra: JSONObject?
    ): DeepLinkHandler.HandleResult {
        load(IHomeService::class.java).toMainActivityHome(activity)
        return DeepLinkHandler.HandleResult(0)
    }
}
