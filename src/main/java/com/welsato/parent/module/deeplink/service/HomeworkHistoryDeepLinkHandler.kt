/*
 * Routes "homework_check_history" links to the homework list activity through MyHomeworkService,
 * passing no child. The query, isDeepLink and extras are not read, and the result is always
 * HandleResult(0).
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.myhomework.api.MyHomeworkService
import org.json.JSONObject

/**
 * 作业历史
 */
internal class HomeworkHistoryDeepLinkHandler : DeepLinkRoute {

    override fun getHostName() = "homework_check_history"

    override fun handle(
        activity: Activity,
        uri: Uri,
        isDeepLink: Boolean,
        extras: JSONObject?
    ): DeepLinkHandler.HandleResult {
        // The null child is the same argument HomeworkListDeepLinkHandler passes when it cannot
        // resolve one.
        load(MyHomeworkService::class.java).startHomeworkListActivity(activity, null)
        return DeepLinkHandler.HandleResult(0)
    }
}
