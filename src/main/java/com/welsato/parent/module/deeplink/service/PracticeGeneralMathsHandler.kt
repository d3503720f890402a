/*
 * Launches a synchronised math practice from a deep link. parseRequest turns five required query
 * parameters into a GenPracticeReq. trackPracticeParams copies selected query values, plus grade
 * and term names, onto the page at the top of the tracking stack; the oral maths handler reuses
 * both. handle builds the request, requires lastPracticeId, records tracking data, then asks the
 * practice recommend service to start the practice.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageStack2
import com.welsato.h.practice.proto.PB_Practice
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.util.GradeUtil
import com.welsato.parent.module.basebiz.util.SemesterUtil
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.practicerecommend.api.IPracticeRecommendService
import org.json.JSONObject

class PracticeGeneralMathsHandler : DeepLinkRoute {
    companion object {
        /**
         * Returns null as soon as any of treedId, term, edition, grade or pageSize is missing or
         * not a number, so callers never receive a partly filled request. For example,
         * treedId=7&term=1&edition=3&grade=2&pageSize=10 gives treeId64 7, genSize 10 and subject
         * fixed at 2.
         */
        fun parseRequest(uri: Uri): PB_Practice.GenPracticeReq? {
            val treeId = uri.getQueryParameter("treedId")?.toLongOrNull() ?: return null
            val term = uri.getQueryParameter("term")?.toIntOrNull() ?: return null
            val edition = uri.getQueryParameter("edition")?.toIntOrNull() ?: return null
            val grade = uri.getQueryParameter("grade")?.toIntOrNull() ?: return null
            val pageSize = uri.getQueryParameter("pageSize")?.toIntOrNull() ?: return null
            val req = PB_Practice.GenPracticeReq()
            req.treeId64 = treeId
            req.term = term
            req.edition = edition
            req.grade = grade
            req.genSize = pageSize
            req.subject = 2
            return req
        }

        /**
         * Does nothing when PageStack2 has no page on top. Query values are copied only when
         * present, and version is written under both version and edition. Grade and term are each
         * written as names under two keys, and source is added only when it is non-empty.
         */
        fun trackPracticeParams(uri: Uri, num: Int, grade: Int, term: Int, trackSource: String = "") {
            val pageInfo = PageStack2.peekPage()?.pageInfo ?: return
            val params = LogParams()
            uri.getQueryParameter("knowledge")?.let {
                params.put("knowledge", it)
            }
            uri.getQueryParameter("exercise_type")?.let {
                params.put("exercise_type", it)
            }
            uri.getQueryParameter("version")?.let {
                params.put("version", it)
                params.put("edition", it)
            }
            uri.getQueryParameter("chapter")?.let {
                params.put("chapter", it)
            }
            uri.getQueryParameter("section")?.let {
                params.put("section", it)
            }
            params.put("num", num)
            params.put("grade_result", GradeUtil.getGradeName(grade))
            params.put("grade", GradeUtil.getGradeName(grade))
            params.put("semester", SemesterUtil.getVolumeName(term))
            params.put("term", SemesterUtil.getPartName(term))
            if (trackSource.isNotEmpty()) {
                params.put("source", trackSource)
            }
            params.put("subject", "math")
            // The same params go into both the extras and the params of the page info, replacing
            // any existing values under the same keys.
            pageInfo.extras.putAllWithReplace(params)
            pageInfo.params.putAllWithReplace(params)
        }
    }

    override fun getHostName(): String = "practice_general_maths"
    override fun handle(
        activity: Activity,
        uri: Uri,
        isInternal: Boolean,
        extra: JSONObject?
    ): DeepLinkHandler.HandleResult {
        val req =
            parseRequest(uri) ?: return DeepLinkHandler.HandleResult(3)
        // lastPracticeId is required, so without it the handler returns code 3 even when the
        // request parsed. isNeedRecover is true only for the value 1.
        val lastPracticeId = uri.getQueryParameter("lastPracticeId")?.toLongOrNull()
            ?: return DeepLinkHandler.HandleResult(3)
        val isNeedRecover = uri.getQueryParameter("isNeedRecover")?.toIntOrNull() == 1

        trackPracticeParams(uri, req.genSize, req.grade, req.term)
        load(IPracticeRecommendService::class.java).startOnlinePracticeFromMathSyncPage(
            activity, req, lastPracticeId, isNeedRecover, req.grade
        )
        return DeepLinkHandler.HandleResult(0)
    }
}
