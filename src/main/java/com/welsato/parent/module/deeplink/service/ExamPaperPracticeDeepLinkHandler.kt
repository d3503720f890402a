/*
 * Sends an "exam_paper_featured_practice" link to the Flutter service, which opens its math sync
 * practice page from the given activity. The URI, log flag and extra JSON are not read, and the
 * result is always 0.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.flutter.api.IFlutterService
import org.json.JSONObject

class ExamPaperPracticeDeepLinkHandler : DeepLinkRoute {

    override fun getHostName(): String {
        return "exam_paper_featured_practice"
    }

    override fun handle(
        activity: Activity,
        uri: Uri,
        logParam: Boolean,
        extra: JSONObject?
    ): DeepLinkHandler.HandleResult {
        load(IFlutterService::class.java).toNewMathSyncPracticePage(activity)
        return DeepLinkHandler.HandleResult(0)
    }
}
