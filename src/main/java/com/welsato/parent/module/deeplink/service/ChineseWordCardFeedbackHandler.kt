/*
 * Opens the word card feedback dialog for the word_id query parameter through the chinese words
 * service. When word_id is missing nothing is shown, yet the handler still returns
 * HandleResult(0), the same result as when the dialog opens.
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
 * 文化课-识字助手-释义反馈弹窗
 */
class ChineseWordCardFeedbackHandler : DeepLinkRoute {

    override fun handle(
        activity: Activity,
        uri: Uri,
        fromExternal: Boolean,
        parameters: JSONObject?
    ): DeepLinkHandler.HandleResult {
        val wordId = uri.getQueryParameter("word_id")
        if (wordId != null) {
            load<IChineseWordsService>().showCardFeedbackDialog(activity, wordId)
        }
        return DeepLinkHandler.HandleResult(0)
    }

    /**
     * Host string that identifies this route.
     */
    override fun getHostName(): String = "chinese_word_card_feedback_dialog"
}
