/*
 * Declares the sharing operations the rest of the app calls: direct and panel sharing of SDK share
 * content, screens for full-score and app sharing, WeChat mini-program launch, and a file dialog.
 * Callers get an implementation through the service loader.
 */
package com.welsato.module.share

import android.app.Activity
import android.content.Context

import com.bytedance.ug.sdk.share.api.callback.OnPanelActionCallback
import com.bytedance.ug.sdk.share.api.entity.ShareContent

interface IShareService {

    /**
     * Nullable by contract, but neither implementation shown returns null: one gives a fallback
     * link, the other an empty string.
     */
    fun getQRCodeContent(): String?

    fun shareContent(activity: Activity, content: ShareContent)

    /**
     * 默认分享面板
     */
    fun showDefaultSharePanel(activity: Activity, content: ShareContent,
                              onPanelActionCallback: OnPanelActionCallback = OnPanelActionCallback.u5176u4e00_2())

    // 分享满分页面
    fun shareFullScore(context: Context, homeworkPath: String)

    /**
     * 分享应用
     */
    fun shareApp(context: Context)

    /**
     * 打开小程序
     */
    fun startMiniProgram(context: Context, programName: String, path: String?)

    /**
     * 共享文件
     */
    fun sharePrintDialog(context: Context, filePath: String, fileName: String)
}
