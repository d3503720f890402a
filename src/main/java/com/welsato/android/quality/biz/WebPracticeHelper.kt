/*
 * Reports practice-page links under the "tutoring_link" event, either as a sub event or as a
 * "click_front" stage that carries the practice type. Both go through dispatchLink, which calls
 * back only for the two known page paths.
 */
package com.welsato.android.quality.biz

import android.net.Uri
import com.welsato.android.quality.QualityReporter
import com.welsato.common.base.log.HLogger

/**
 * 练习页链接上报
 */
object WebPracticeHelper {

    fun reportTutoringLink(url: String) {
        dispatchLink(url) { _, linkUniqueKey ->
            QualityReporter.reportSubEvent("tutoring_link", linkUniqueKey)
        }
    }

    fun reportTutoringLinkClick(url: String) {
        dispatchLink(url) {  practiceType, linkUniqueKey ->
            QualityReporter.reportStage("tutoring_link", linkUniqueKey, "click_front", false, customParams = mutableMapOf(
                "practice_type" to practiceType.value
            ))
        }
    }

    private fun dispatchLink(url: String, function: (PracticeType, String) -> Unit) {
        try {
            val uri = Uri.parse(url)
            val path =  uri.path ?: return
            // Matches the exact path, so any other path returns without reporting.
            val practiceType = when (path) {
                // 口算判断
                "/fe_page/parent_mental_arithmetic_practice/stage" -> PracticeType.ORAL_ARITHMETIC
                // 同步练习判断
                "/fe_page/parent_learning/questions" -> PracticeType.SYNC_PRACTICE
                else -> return
            }
            // A missing linkUniqueKey throws here, and the catch only logs it.
            val linkUniqueKey: String = uri.getQueryParameter("linkUniqueKey")
            function(practiceType, linkUniqueKey)
        } catch (e: Throwable) {
            HLogger.tag("WebPracticeHelper").e({ "WebPracticeHelper ifPracticePage err:$e" }, e)
        }
    }
}
