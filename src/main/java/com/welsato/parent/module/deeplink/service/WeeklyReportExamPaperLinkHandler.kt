/*
 * Deep-link route that reads a numeric weeklyId from the URI and asks the practice recommendation
 * service to build practice from that weekly report, then returns result 0.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.practicerecommend.api.IPracticeRecommendService
import org.json.JSONObject

class WeeklyReportExamPaperLinkHandler : DeepLinkRoute {

    override fun handle(
        activity: Activity,
        uri: Uri,
        isPush: Boolean,
        msg: JSONObject?
    ): DeepLinkHandler.HandleResult {
        // A missing or non-numeric weeklyId, such as weeklyId=abc, makes toLongOrNull give null,
        // so result 3 is returned without calling the service.
        val weeklyId = uri.getQueryParameter("weeklyId")?.toLongOrNull() ?: return DeepLinkHandler.HandleResult(
            3
        )

        load<IPracticeRecommendService>().generatePracticeByWeeklyReport(activity, weeklyId)
        return DeepLinkHandler.HandleResult(
            0
        )
    }

    override fun getHostName(): String {
        return "weekly_report_exam_paper"
    }

}
