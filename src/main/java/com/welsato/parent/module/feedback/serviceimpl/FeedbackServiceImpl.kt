/*
 * Opens the feedback web pages and sends feedback text in the background. Both page addresses pick
 * their host from BoeInterceptor.inst.isBoe. The QrID overload unwraps its id and calls the Int
 * overload. The Int overloads build a query string and hand it to toSubmitFeedbackPage, which
 * opens it through WebViewService obtained with load. submitFeedback builds a SubmitFeedbackReq
 * and subscribes to the remote call without waiting for a result.
 */
package com.welsato.parent.module.feedback.serviceimpl

import android.app.Activity
import android.content.Context

import com.bytedance.common.utility.NetworkUtils
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.common.base.NCAppContext
import com.welsato.common.net.ttnet.BoeInterceptor
import com.welsato.module.web.api.WebViewService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.feedback.activity.FeedbackHistoryActivity
import com.welsato.parent.module.feedback.api.FeedbackService
import com.welsato.parent.module.feedback.api.QrID
import com.welsato.parent.module.feedback.remote.FeedbackRemoteService
import com.welsato.parent.module.feedback.remote.req.SubmitFeedbackReq

import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

/**
 * Function: 反馈模块的提供服务实现类
 *
 */
@ClaymoreImpl
class FeedbackServiceImpl : FeedbackService {

    companion object

    /**
     * 获取FAQ页面的地址，BOE环境使用测试域名
     */
    private fun getFeedbackFaqPageUrl(): String {
        // The flag is read on every call rather than cached, so a change in isBoe affects the next
        // page opened.
        return if (BoeInterceptor.inst.isBoe) {
            "https://h5-boe.webapp.example/fe_page/parent_feedback/faq_list"
        } else {
            "https://h5.webapp.example/fe_page/parent_feedback/faq_list"
        }
    }

    /**
     * 获取提交反馈页面的地址，BOE环境使用测试域名
     */
    private fun getSubmitFeedbackPageUrl(): String {
        // Same host choice as the FAQ address, with the submit-page path.
        return if (BoeInterceptor.inst.isBoe) {
            "https://h5-boe.webapp.example/fe_page/parent_feedback/feedback_submit"
        } else {
            "https://h5.webapp.example/fe_page/parent_feedback/feedback_submit"
        }
    }

    /**
     * 打开FAQ页面
     *
     * @param context android.content.Context
     */
    override fun openFeedbackFaqPage(context: Context) {
        // WebViewService is looked up through load on each call, and the FAQ address opens with
        // the toolbar shown.
        load(WebViewService::class.java).startWebActivity2(context, getFeedbackFaqPageUrl(), showToolbar = true)
    }

    /**
     * 打开提交反馈页面
     *
     * @param context android.content.Context
     * @param qrId kotlin.Int
     * @param trackSource kotlin.String
     * @param extraParams org.json.JSONObject?
     * @param extraPersistentParams org.json.JSONObject?
     */
    fun openSubmitFeedbackPage(
        context: Context,
        qrId: Int,
        trackSource: String,
        extraParams: JSONObject?,
        extraPersistentParams: JSONObject?
    ) {
        // source and qr_id always come first in the query; for example, trackSource "home" and
        // qrId 3 give the submit address followed by ?source=home&qr_id=3.
        var url = "${getSubmitFeedbackPageUrl()}?source=$trackSource&qr_id=$qrId"
        if (extraParams != null) {
            // The JSONObject is inserted through its string form, so an object holding a=1 appends
            // &extra_params={"a":1}.
            url += "&extra_params=$extraParams"
        }
        if (extraPersistentParams != null) {
            // When both are given, this comes after extra_params; a null object leaves its
            // parameter out entirely.
            url += "&extra_persistent_params=$extraPersistentParams"
        }
        toSubmitFeedbackPage(context, url)
    }

    /**
     * 打开提交反馈页面
     *
     * @param context android.content.Context
     * @param qrId com.welsato.parent.module.feedback.api.QrID
     * @param trackSource kotlin.String
     * @param extraParams org.json.JSONObject?
     * @param extraPersistentParams org.json.JSONObject?
     */
    override fun openSubmitFeedbackPage(
        context: Context,
        qrId: QrID,
        trackSource: String,
        extraParams: JSONObject?,
        extraPersistentParams: JSONObject?
    ) {
        // Reuses the Int overload so both entry points share one URL-building path.
        openSubmitFeedbackPage(context, qrId.value, trackSource, extraParams, extraPersistentParams)
    }

    /**
     * The caller's query text is appended verbatim after an ampersand; for example, "a=1&b=2" with
     * qrId 5 ends the URL in qr_id=5&a=1&b=2, and null adds nothing.
     */
    override fun openSubmitFeedbackPage(
        context: Context,
        qrId: Int,
        trackSource: String,
        originalQueries: String?
    ) {
        var url = "${getSubmitFeedbackPageUrl()}?source=$trackSource&qr_id=$qrId"
        if (originalQueries != null) {
            url += "&$originalQueries"
        }
        toSubmitFeedbackPage(context, url)
    }

    fun submitFeedbackForSearch(contents: String) {
        // nothing to do
    }

    /**
     * 打开提交反馈页
     *
     * @param context android.content.Context
     * @param feedbackUrl kotlin.String
     */
    private fun toSubmitFeedbackPage(context: Context, feedbackUrl: String) {
        // Title and status bars both stay visible here. The FAQ page passes only showToolbar.
        load(WebViewService::class.java).startWebActivity2(
            context,
            feedbackUrl,
            showToolbar = true,
            hideStatus = false
        )
    }

    /**
     * 打开历史反馈记录页面
     *
     * @param activity android.app.Activity
     */
    override fun openFeedbackHistoryPage(activity: Activity) {
        FeedbackHistoryActivity.Launcher.start(activity, -1)
    }

    /**
     * 内部提交反馈接口
     */
    override fun submitFeedback(content: String, qrId: QrID) {
        // The request carries the content, the numeric id from QrID.value, and the network access
        // type read from the application context rather than from any caller context.
        val req = SubmitFeedbackReq(content)
        req.qrId = qrId.value
        req.networkType =
            NetworkUtils.getNetworkAccessType(NCAppContext.getAppContext())
        // Fire-and-forget: subscribed on the IO scheduler with empty callbacks, so results and errors
        // are ignored here.
        FeedbackRemoteService.submitFeedback(req).subscribeOn(Schedulers.io()).subscribe({}, {})
    }
}
