/*
 * Gives an empty implementation of the share service for builds where the real one is not used.
 * Every method does nothing. The one value it returns is an empty string for the QR content.
 */
package com.welsato.module.share

import android.app.Activity
import android.content.Context
import android.support.annotation.Keep
import com.bytedance.i18n.claymore.ClaymoreNoop

import com.bytedance.ug.sdk.share.api.callback.OnPanelActionCallback
import com.bytedance.ug.sdk.share.api.entity.ShareContent

@Keep
@ClaymoreNoop
class ShareServiceNoop : IShareService {
    /**
     * Gives an empty string, not null and not the fallback link the real service uses, so a caller
     * must check for empty content itself.
     */
    override fun getQRCodeContent(): String? {
        return ""
    }

    override fun shareContent(activity: Activity, content: ShareContent) {
    }

    override fun showDefaultSharePanel(activity: Activity, content: ShareContent, onPanelActionCallback: OnPanelActionCallback) {
    }

    override fun shareFullScore(context: Context, homeworkPath: String) {
    }

    override fun shareApp(context: Context) {
    }

    override fun startMiniProgram(context: Context, programName: String, path: String?) {
    }

    override fun sharePrintDialog(context: Context, filePath: String, fileName: String) {
    }
}
