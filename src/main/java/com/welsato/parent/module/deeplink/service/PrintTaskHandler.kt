/*
 * Routes print_task deep links to the PDF printing plugin, choosing a path by the source query
 * parameter. The newbie and chinese_lesson sources print a PDF given by pdfUrl and fileName, while
 * wrong_book and practice print by a numeric task_id. Both paths load the print service first.
 * They then ask the plugin manager to run the PRINT_PDF action with a progress dialog, and do
 * their work in its onSuccess callback, which copies track query parameters into the extras of the
 * page on top of PageStack2 and then starts the matching print screen. Any other source, or a
 * missing required parameter, returns HandleResult(3).
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.welsato.common.track.PageStack2
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler.HandleResult
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.plugin.manager.api.IPluginManagerService
import com.welsato.parent.module.plugin.manager.api.action.onSuccess
import com.welsato.parent.module.plugin.manager.api.action.showProgressDialog
import com.welsato.parent.module.plugin.manager.api.model.Plugin
import com.welsato.parent.plugin.printpdf.api.IPrintPdfService
import org.json.JSONObject

class PrintTaskHandler : DeepLinkRoute {

    override fun getHostName() = "print_task"

    override fun handle(activity: Activity, uri: Uri, isExternal: Boolean, params: JSONObject?): HandleResult {
        // A missing source becomes an empty string, which matches no case and so falls to the else
        // branch.
        when (val source = uri.getQueryParameter("source")?.toString() ?: "") {
            "newbie", "chinese_lesson" -> {
                val pdfUrl = uri.getQueryParameter("pdfUrl")
                val fileName = uri.getQueryParameter("fileName")
                // Both values are checked here, outside the callback, so the lambda can use them
                // as non-null Strings.
                if (pdfUrl == null || fileName == null) {
                    return HandleResult(3)
                }
                val pr = load(IPrintPdfService::class.java)
                load(IPluginManagerService::class.java).executeAction(Plugin.PRINT_PDF) {
                    showProgressDialog(activity)
                    onSuccess {
                        if (source == "chinese_lesson") { // copy tracking params onto the current page
                            val ti = PageStack2.peekPage()
                            val pageInfo = ti?.getPageInfo()
                            val extras = pageInfo?.getExtras()
                            // Extras are written only when both the top page and its extras exist.
                            // Each key is set only if its query parameter is present, so an absent
                            // parameter leaves that key as it was.
                            if (pageInfo != null && extras != null) {
                                uri.getQueryParameter("trackGrade")?.let {
                                    extras.put("grade", it)
                                }
                                uri.getQueryParameter("trackTerm")?.let {
                                    extras.put("term", it)
                                }
                                uri.getQueryParameter("trackEdition")?.let {
                                    extras.put("edition", it)
                                }
                                uri.getQueryParameter("trackChapter")?.let {
                                    extras.put("chapter", it)
                                }
                                uri.getQueryParameter("trackSection")?.let {
                                    extras.put("section", it)
                                }
                            }
                        }

                        // source is passed along, so the print screen receives either newbie or
                        // chinese_lesson.
                        pr.startWithUrlAndFileName(
                            activity,
                            pdfUrl,
                            fileName,
                            source
                        )
                    }
                }
            }
            "wrong_book", "practice" -> {
                // task_id must parse as a Long. For task_id=42, taskId is 42, while a missing
                // value or one like 12a gives null and returns HandleResult(3).
                val taskId = uri.getQueryParameter("task_id")?.toLongOrNull()?: return HandleResult(3)
                val pr = load(IPrintPdfService::class.java)
                load(IPluginManagerService::class.java).executeAction(Plugin.PRINT_PDF) {
                    showProgressDialog(activity)
                    onSuccess {
                        val ti = PageStack2.peekPage()
                        val pageInfo = ti?.getPageInfo()
                        val extras = pageInfo?.getExtras()
                        // Unlike the PDF branch, tracking runs for both sources here. The task id
                        // is always stored as exercise_id in text form, such as "42", while
                        // trackSource maps to exercise_type and trackNum maps to num.
                        if (pageInfo != null && extras != null) {
                            uri.getQueryParameter("trackSource")?.let {
                                extras.put("exercise_type", it)
                            }
                            extras.put("exercise_id", taskId.toString())
                            uri.getQueryParameter("trackSubject")?.let {
                                extras.put("subject", it)
                            }
                            uri.getQueryParameter("trackGrade")?.let {
                                extras.put("grade", it)
                            }
                            uri.getQueryParameter("trackTerm")?.let {
                                extras.put("term", it)
                            }
                            uri.getQueryParameter("trackEdition")?.let {
                                extras.put("edition", it)
                            }
                            uri.getQueryParameter("trackChapter")?.let {
                                extras.put("chapter", it)
                            }
                            uri.getQueryParameter("trackSection")?.let {
                                extras.put("section", it)
                            }
                            uri.getQueryParameter("trackNum")?.let {
                                extras.put("num", it)
                            }
                        }
                        // Only the two sources that can reach this branch are matched, so exactly
                        // one print screen is started.
                        when(source) {
                            "wrong_book" -> {
                                pr.startWrongBookPrintUI(activity, taskId)
                            }
                            "practice" -> {
                                pr.startPracticePrintUI(activity, taskId)
                            }
                        }
                    }
                }
            }
            else -> {
                return HandleResult(3)
            }
        }

        // The result is returned once the plugin action has been requested, and the handler does
        // not learn whether onSuccess ran.
        return HandleResult(0)
    }

}
