/*
 * Handles the "weekly_report_wrong_items" deep link by opening the mistake book from a weekly
 * report when both pointId and weeklyId parse as longs, returning 0; otherwise it returns 3
 * without navigating.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.mistakebook.api.IMistakeBookService
import org.json.JSONObject

class WeeklyReportWrongItemsDeepLinkHandler : DeepLinkRoute {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getHostName() = "weekly_report_wrong_items"

    override fun handle(
        activity: Activity,
        uri: Uri,
        internal: Boolean,
        json: JSONObject?
    ): DeepLinkHandler.HandleResult {
        // Hotfix redirection hook
        val patchResult = PatchProxy.proxy(
            arrayOf<Any?>(activity, uri, (if (internal) 1 else 0).toByte(), json),
            this, changeQuickRedirect, false, 15346
        )
        // When the patch hook reports support, its result replaces everything below.
        if (patchResult.isSupported) {
            return patchResult.result as DeepLinkHandler.HandleResult
        }
        // Absent or non-numeric ids become null, e.g. pointId=abc fails the check below.
        val pointId = uri.getQueryParameter("pointId")?.toLongOrNull()
        val weeklyId = uri.getQueryParameter("weeklyId")?.toLongOrNull()
        if (pointId != null && weeklyId != null) {
            // The service takes weeklyId before pointId, the reverse of the parsing order above.
            load(IMistakeBookService::class.java).startMistakeBookUIFromWeeklyReport(activity, weeklyId, pointId)
            return DeepLinkHandler.HandleResult(0)
        }
        return DeepLinkHandler.HandleResult(3)
    }
}
