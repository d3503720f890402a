/*
 * Answers the child_homework_list deep-link host by starting HomeworkListActivity from the calling
 * activity with a plain intent.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.homeworkdetail.device.homeworklist.HomeworkListActivity
import org.json.JSONObject

/**
 * hparents://child_homework_list (the device home's schedule opens it): the work that the
 * selected device's child made.
 */
internal class ChildHomeworkListDeepLinkHandler : DeepLinkRoute {

    override fun getHostName() = "child_homework_list"

    override fun handle(
        activity: Activity,
        uri: Uri,
        isDeepLink: Boolean,
        extras: JSONObject?
    ): DeepLinkHandler.HandleResult {
        // The intent carries no extras, so neither the uri nor extras reaches the list page.
        activity.startActivity(Intent(activity, HomeworkListActivity::class.java))
        // The result is returned right after startActivity, without waiting on the new page.
        return DeepLinkHandler.HandleResult(0)
    }
}
