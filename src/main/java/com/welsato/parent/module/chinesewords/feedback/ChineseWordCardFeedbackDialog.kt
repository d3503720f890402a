/*
 * Free-text feedback dialog for one word card. On submit it checks the detail text against the
 * base dialog's length bounds, unless tags are selected. It then sends the text, word id and tags
 * to FeedbackService under CHINESE_WORD_CARD_FEEDBACK and shows a confirmation toast.
 */
package com.welsato.parent.module.chinesewords.feedback

import android.content.Context

import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.feedback.FeedbackDialog
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.feedback.api.FeedbackService
import com.welsato.parent.module.feedback.api.QrID

class ChineseWordCardFeedbackDialog(context: Context, private val wordId: String) :
    FeedbackDialog(context) {

    override fun onSubmit() {
        // A missing input view gives an empty string, which goes through the length check with
        // length 0.
        val feedbackEditText = feedbackInput?.text?.toString() ?: ""
        val selectedTags = getSelectedTags()
        // The detail text may be out of bounds only when at least one tag is selected
        if ((feedbackEditText.length < oldMinLength || feedbackEditText.length > maxLength) && selectedTags.isEmpty()) {
            HToast.show(R.string.basebiz_feedback_detail_unqualified)
            return
        }
        // The payload joins the text and wordId with "--" and appends the tags' string form
        // directly. For example, "blurry" with word id "42" gives "blurry--42" followed by the
        // tags.
        load(FeedbackService::class.java).submitFeedback(
            "$feedbackEditText--$wordId$selectedTags", QrID.CHINESE_WORD_CARD_FEEDBACK
        )
        HToast.show(R.string.chinesewords_feedback_message)
    }

    override fun getTagId() = QrID.CHINESE_WORD_CARD_FEEDBACK.value

}
