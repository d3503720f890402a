/*
 * Implements WebViewService by passing each request to an activity launcher. The two AI video
 * methods differ only in the type string they pass, "oral" or "application"; that string later
 * picks which feedback dialog branch HWebViewAIVideoActivity runs on destroy. getCurrentUrl reads
 * the URL from the page's web view.
 */
package com.welsato.module.web

import android.app.Activity
import android.content.Context
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.android.h.parent.R
import com.welsato.module.web.api.WebViewService
import com.welsato.parent.module.basebiz.webview.HWebView

@ClaymoreImpl
class HWebViewServiceImpl : WebViewService {
    override fun startWebActivity(context: Context, contentUrl: String, title: String?, showToolbar: Boolean, supportVideoFullScreenLandscape: Boolean, isFinishOnBackPressed: Boolean, isShowPageLoading: Boolean) {
        HWebViewActivity.launch(context, contentUrl, title, showToolbar, supportVideoFullScreenLandscape, isFinishOnBackPressed, isShowPageLoading)
    }

    /**
     * Not an override, so it can only be called through this concrete type.
     */
    fun startWebActivityForResult(activity: Activity, contentUrl: String, requestCode: Int, title: String?, showToolbar: Boolean, isShowPageLoading: Boolean) {
        HWebViewActivity.launchForResult(activity, contentUrl, requestCode, title, showToolbar, isShowPageLoading)
    }

    override fun startWebActivityAIVideoOral(context: Context, contentUrl: String, questionId: String?, showToolbar: Boolean, isFromDevice: Boolean) {
        HWebViewAIVideoActivity.startAIVideoActivity(context, contentUrl, questionId, "oral", showToolbar, isFromDevice)
    }

    /**
     * showToolbar is non-null here, so false always adds the toolbar query parameter.
     */
    override fun startWebActivityAIVideoApplication(context: Context, contentUrl: String, questionId: String?, showToolbar: Boolean, isFromDevice: Boolean) {
        HWebViewAIVideoActivity.startAIVideoActivity(context, contentUrl, questionId, "application", showToolbar, isFromDevice)
    }

    override fun startQRScanActivity(activity: Activity, requestCode: Int) {
        QRCodeActivity.startQRScan(activity, requestCode)
    }

    override fun getCurrentUrl(activity: Activity): String? {
        // Covers HWebViewActivity and its AI video subclass; any other activity yields null.
        if (activity is HWebViewActivity) {
            return activity.findViewById<HWebView>(R.id.webview)?.url
        }

        return null
    }

}
