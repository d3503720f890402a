/*
 * Routes "homework_check" links to the detail of one homework. It reads the homework id, user id
 * and sample flag from the query, then starts the detail page through IStudentHomeworkService, and
 * rejects links without a usable id.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.welsato.common.homework.model.log.HomeworkLogData
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.homeworkdetail.device.api.IStudentHomeworkService
import org.json.JSONObject

/**
 * 指定作业详情
 */
internal class HomeworkCheckDeepLinkHandler : DeepLinkRoute {

    override fun getHostName() = "homework_check"

    override fun handle(
        activity: Activity,
        uri: Uri,
        isDeepLink: Boolean,
        extras: JSONObject?
    ): DeepLinkHandler.HandleResult {
        // An absent or non-numeric id returns HandleResult(3) before any service is loaded. A
        // missing userId becomes -1, and sample is true only for "true" in any case, so sample=1
        // gives false.
        val homeworkId = uri.getQueryParameter("id")?.toLongOrNull()
        val userId = uri.getQueryParameter("userId")?.toLongOrNull() ?: -1L
        val isSample = uri.getQueryParameter("sample")?.toBoolean() ?: false

        if (homeworkId == null) {
            return DeepLinkHandler.HandleResult(3)
        }

        val service = load(IStudentHomeworkService::class.java)
        // The log data is always built from the same two fixed strings, whatever link arrives.
        val homeworkLogData = HomeworkLogData("1", "2")
        service.startFromStudent(homeworkLogData, activity, homeworkId, userId, isSample)

        return DeepLinkHandler.HandleResult(0)
    }
}
