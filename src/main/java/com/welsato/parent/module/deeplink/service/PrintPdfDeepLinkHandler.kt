/*
 * Handles deep links with host "learning_practice_print_task" by opening the learning-practice
 * print screen. handle parses the practiceId, nodeType, limit and knowledgeIds query parameters
 * and rejects the link with result 3 when nodeType or limit is missing or not an integer. It then
 * asks the plugin manager to run the PRINT_PDF plugin action with a progress dialog. Only in the
 * action's onSuccess block does it record tracking parameters on the current page and start the
 * print UI. Track parameters flow through the companion's dispatchTrackParams into
 * attachTrackParams, which copies "track*" query values into the top page's extras.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageStack2
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.plugin.manager.api.IPluginManagerService
import com.welsato.parent.module.plugin.manager.api.action.onSuccess
import com.welsato.parent.module.plugin.manager.api.action.showProgressDialog
import com.welsato.parent.module.plugin.manager.api.model.Plugin
import com.welsato.parent.plugin.printpdf.api.IPrintPdfService
import org.json.JSONObject

class PrintPdfDeepLinkHandler : DeepLinkRoute {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * 传递 track 参数
         */
        fun dispatchTrackParams(printPdfDeepLinkHandler: PrintPdfDeepLinkHandler, uri: Uri, practiceId: Long?, num: Int) {
            // This is a static entry point, so the receiver passed to PatchProxy is null, and the
            // true flag marks it as static. A supported result skips attaching the track
            // parameters.
            if (PatchProxy.proxy(
                    arrayOf(printPdfDeepLinkHandler, uri, practiceId, num),
                    null,
                    changeQuickRedirect,
                    true,
                    15277
                ).isSupported
            ) {
                return
            }
            printPdfDeepLinkHandler.attachTrackParams(uri, practiceId, num)
        }
    }

    override fun getHostName(): String {
        return "learning_practice_print_task"
    }

    override fun handle(
        activity: Activity,
        uri: Uri,
        showToast: Boolean,
        bizParams: JSONObject?
    ): DeepLinkHandler.HandleResult {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(activity, uri, (if (showToast) 1 else 0).toByte(), bizParams),
            this,
            changeQuickRedirect,
            false,
            15275
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as DeepLinkHandler.HandleResult
        }

        // uri 参数解析
        val practiceId = uri.getQueryParameter("practiceId")?.toLongOrNull() ?: 0L
        // An absent or non-numeric practiceId becomes 0L, whereas nodeType and limit stay null so
        // that the check below can reject them.
        val nodeType = uri.getQueryParameter("nodeType")?.toIntOrNull()
        val limit = uri.getQueryParameter("limit")?.toIntOrNull()
        val knowledgeIdsStr = uri.getQueryParameter("knowledgeIds")
        if (nodeType == null || limit == null) {
            // 缺少必要参数
            return DeepLinkHandler.HandleResult(3)
        }

        load(IPluginManagerService::class.java)
            .executeAction(Plugin.PRINT_PDF) {
                showProgressDialog(activity)
                onSuccess {
                    // Tracking is attached just before the print UI starts, on the page that is on
                    // top at that moment, with limit recorded as "num".
                    dispatchTrackParams(this@PrintPdfDeepLinkHandler, uri, practiceId, limit)
                    load(IPrintPdfService::class.java).startLearningPracticePrintUI(
                        activity,
                        knowledgeIdsStr?.split('[', ',', ']')?.filter { it.isNotBlank() }?.map { it.trim().toLongOrNull() ?: 0L }
                            ?: emptyList(),
                        practiceId,
                        nodeType,
                        limit
                    )
                }
            }

        // This constant 0 does not depend on whether the plugin action or its onSuccess block has
        // run.
        return DeepLinkHandler.HandleResult(0)
    }

    /**
     * 用于埋 track 事件的参数附加到当前页面信息
     */
    private fun attachTrackParams(uri: Uri, practiceId: Long?, num: Int) {
        if (PatchProxy.proxy(arrayOf(uri, practiceId, num), this, changeQuickRedirect, false, 15276).isSupported) return
        // When there is no page, or the page has no pageInfo, nothing is attached.
        PageStack2.peekPage()?.pageInfo?.let {
            val trackParams = LogParams()
            (uri.getQueryParameter("trackExerciseType") ?: uri.getQueryParameter("traclExerciseType"))?.let { p -> trackParams.put("exercise_type", p) }
            uri.getQueryParameter("trackSubject")?.let { p -> trackParams.put("subject", p) }
            uri.getQueryParameter("trackGrade")?.let { p -> trackParams.put("grade", p) }
            uri.getQueryParameter("trackTerm")?.let { p -> trackParams.put("term", p) }
            uri.getQueryParameter("trackEdition")?.let { p -> trackParams.put("edition", p) }
            uri.getQueryParameter("trackChapter")?.let { p -> trackParams.put("chapter", p) }
            uri.getQueryParameter("trackSection")?.let { p -> trackParams.put("section", p) }
            // num is always written, as a string.
            trackParams.put("num", num.toString())
            // Called from handle, practiceId is never null (it defaults to 0L), so exercise_id is
            // "0" when the link gave none.
            practiceId?.let { trackParams.put("exercise_id", practiceId.toString()) }
            // The collected parameters are merged into the page's extras, with putAllWithReplace
            // taking the place of existing entries.
            it.extras.putAllWithReplace(trackParams)
        }
    }
}
