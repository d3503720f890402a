package com.welsato.module.web.api

import android.app.Activity
import android.content.Context

/**
 * webview相关服务接口
 */
interface WebViewService {

    /**
     * 跳转web页面
     * @param contentUrl 跳转地址
     * @param title 标题
     * @param showToolbar 是否显示工具条，默认显示
     * @param supportVideoFullScreenLandscape 链接内的视频是否支持支持横屏全屏播放，默认不支持
     * @param isFinishOnBackPressed 是否在选择返回后finish当前web页面，默认会自动finish
     * @param showPageLoading 是否展示整个页面的loading
     */
    fun startWebActivity(
        context: Context,
        contentUrl: String,
        title: String? = null,
        showToolbar: Boolean = true,
        supportVideoFullScreenLandscape: Boolean = false,
        isFinishOnBackPressed: Boolean = true,
        showPageLoading: Boolean = false
    )

    /**
     * The form the links call: the page with its toolbar shown unless showToolbar is false, and
     * landscape video when autoRotateVideo is set. hideStatus has no counterpart in
     * startWebActivity and is not passed on.
     */
    fun startWebActivity2(
        context: Context,
        contentUrl: String,
        title: String? = null,
        showToolbar: Boolean = true,
        autoRotateVideo: Boolean = false,
        hideStatus: Boolean = false
    ) = startWebActivity(context, contentUrl, title, showToolbar, autoRotateVideo)

    /**
     * Opens contentUrl for the AI video application page. questionId may be null. No parameter has
     * a default, so callers pass every flag.
     */
    fun startWebActivityAIVideoApplication(
        context: Context,
        contentUrl: String,
        questionId: String?,
        showToolbar: Boolean,
        isFromDevice: Boolean
    )

    /**
     * Same contract as startWebActivityAIVideoApplication, but for the oral page. questionId may
     * be null and all flags are required.
     */
    fun startWebActivityAIVideoOral(
        context: Context,
        contentUrl: String,
        questionId: String?,
        showToolbar: Boolean,
        isFromDevice: Boolean
    )

    /** 获取 webview 当前的 url */
    fun getCurrentUrl(activity: Activity): String?

    /** 跳转到扫码页 */
    fun startQRScanActivity(
        activity: Activity,
        requestCode: Int
    )
}
