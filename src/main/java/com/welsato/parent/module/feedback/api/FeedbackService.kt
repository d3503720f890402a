package com.welsato.parent.module.feedback.api

import android.app.Activity
import android.content.Context
import org.json.JSONObject

/**
 * 描述:   反馈服务
 */
interface FeedbackService {
    /**
     * 打开提交意见页
     * @param context
     * @param qrId 用于区分版本， 区分反馈标签
     * @param trackSource 用于区分版本的Event级别，同时区分来源页面的埋点
     */
    fun openSubmitFeedbackPage(context: Context, qrId: QrID, trackSource: String = "", extraParams: JSONObject? = null, extraPersistentParams: JSONObject? = null)

    /**
     * This takes a raw Int rather than QrID and has no defaults, so callers must pass trackSource
     * and originalQueries explicitly.
     */
    fun openSubmitFeedbackPage(context: Context, qrId: Int, trackSource: String, originalQueries: String?)

    /**
     * 打开问题列表页面
     * @param activity
     */
    fun openFeedbackHistoryPage(activity: Activity)

    /**
     * 打开常见问题列表页
     * @param context
     */
    fun openFeedbackFaqPage(context: Context)

    /**
     * 提交反馈 contents内容，qrId标识从哪里提交的
     */
    fun submitFeedback(contents: String, qrId: QrID)
}
