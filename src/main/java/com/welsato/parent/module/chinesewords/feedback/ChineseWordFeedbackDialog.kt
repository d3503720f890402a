/*
 * A helpful or unhelpful prompt tied to one text name. A helpful answer reports true to the
 * listener. A close reports false. An unhelpful answer reports nothing itself but opens
 * ChineseWordPracticeFeedbackDialog with the same listener, which later reports true.
 */
package com.welsato.parent.module.chinesewords.feedback

import android.content.Context

import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.feedback.FeedbackDialog2
import com.welsato.parent.module.chinesewords.api.ChineseWordsFeedbackListener
import com.welsato.parent.module.commonui.toast.HToast

class ChineseWordFeedbackDialog(
    context: Context,
    private val textName: String,
    private val feedbackListener: ChineseWordsFeedbackListener?
) : FeedbackDialog2(context) {

    /**
     * The toast is shown before the base handler runs, and the listener hears true only after that
     * handler returns.
     */
    override fun onHelpful() {
        HToast.show(R.string.basebiz_feedback_success)
        super.onHelpful()
        feedbackListener?.onResult(true)
    }

    /**
     * The listener is handed on instead of called, so its result comes from the practice dialog.
     */
    override fun onHelpless() {
        super.onHelpless()
        ChineseWordPracticeFeedbackDialog(context, textName, feedbackListener).show()
    }

    /**
     * Reporting false here tells a dismissal apart from a helpful answer.
     */
    override fun onClose() {
        super.onClose()
        feedbackListener?.onResult(false)
    }

    /**
     * true logs "helpful", null logs "close" and false logs "useless". The tracking handler is the
     * dialog's context if it implements ITrackHandler, otherwise null.
     */
    override fun reportFeedback(isHelpful: Boolean?) {
        log(
            "chinese_word_feedback",
            context as? ITrackHandler,
            "text_name" to textName,
            "result" to (if (isHelpful == true) "helpful" else if (isHelpful == null) "close" else "useless")
        )
    }

    override fun getSubtitle(): String {
        return NCAppContext.getAppContext().getString(R.string.chinesewords_feedback_sub_title)
    }

    override fun getTitle(): String {
        return NCAppContext.getAppContext().getString(R.string.chinesewords_feedback_title)
    }
}
