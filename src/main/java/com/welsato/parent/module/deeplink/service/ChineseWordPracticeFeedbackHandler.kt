/*
 * Opens the practice feedback dialog for the text named by the text_name query parameter through
 * the chinese words service. When text_name is missing nothing is shown, but the handler still
 * reports HandleResult(0).
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.chinesewords.api.IChineseWordsService
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import org.json.JSONObject

/**
 * 文化课-识字助手-默写测评反馈弹窗
 */
class ChineseWordPracticeFeedbackHandler : DeepLinkRoute {

    override fun handle(
        activity: Activity,
        uri: Uri,
        fromExternal: Boolean,
        parameters: JSONObject?
    ): DeepLinkHandler.HandleResult {
        // The name is passed on as decoded from the URI with no empty check, so an empty text_name
        // still opens the dialog.
        val textName = uri.getQueryParameter("text_name")
        if (textName != null) {
            load<IChineseWordsService>().showPracticeDetailFeedbackDialog(activity, textName)
        }
        return DeepLinkHandler.HandleResult(0)
    }

    override fun getHostName(): String = "chinese_word_practice_feedback_dialog"

}
