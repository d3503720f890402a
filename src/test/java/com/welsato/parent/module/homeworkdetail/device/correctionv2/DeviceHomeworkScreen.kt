package com.welsato.parent.module.homeworkdetail.device.correctionv2

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ss.android.common.applog.AppLog
import com.welsato.parent.module.homeworkdetail.BackendFolder
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * Opens the device correction screen on homework 7 of device user 9, served by [backend]: one page
 * with one item whose automatic mark is [shown] or hidden by the parent.
 */
fun openDeviceHomework(backend: BackendFolder, shown: Boolean): CorrectionResultV2Activity {
    AppLog.setUserId(5)
    val result = """{"searchId":3,"status":3,"pages":[{"searchId":3,"searchPageId":1,"status":3,"image":"","itemV2s":[]}]}"""
    backend.answer("h_cloud/hardw/homework/lamp/load", """{"BaseResp":{"StatusCode":0},"homework":{"homeworkId":7,"supportMC":true,
        |"pages":[{"searchPageId":1,"searchId":3,"items":[{"searchItemId":4,"searchPageId":1,"isAutoCorrectionShown":$shown,
        |"itemAnnotation":{"searchItemId":4,"annotations":[]}}]}]},"result":${JSONObject.quote(result)}}""".trimMargin())
    val intent = Intent(RuntimeEnvironment.getApplication(), CorrectionResultV2Activity::class.java)
        .putExtra("extra_homework_id", 7L).putExtra("extra_create_user_id", 9L)
    val page = Robolectric.buildActivity(CorrectionResultV2Activity::class.java, intent).setup().visible().get()
    backend.waitUntil { page.homeworkResult != null }
    return page
}

/** The view under this one that shows [text]. */
fun View.withText(text: String): View? = when {
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}
