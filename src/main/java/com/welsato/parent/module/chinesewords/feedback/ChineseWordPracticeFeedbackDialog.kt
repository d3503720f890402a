/*
 * Free-text feedback dialog for a practice text, opened by ChineseWordFeedbackDialog after an
 * unhelpful answer. It checks the detail text the same way as the card dialog and submits the
 * text, text name and tags under CHINESE_WORD_PRACTICE_FEEDBACK. It reports true to the optional
 * listener on both submit and close.
 */
package com.welsato.parent.module.chinesewords.feedback

import android.content.Context

import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.feedback.FeedbackDialog
import com.welsato.parent.module.chinesewords.api.ChineseWordsFeedbackListener
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.feedback.api.FeedbackService
import com.welsato.parent.module.feedback.api.QrID

class ChineseWordPracticeFeedbackDialog(
    context: Context,
    private val textName: String,
    private val feedbackListener: ChineseWordsFeedbackListener? = null
) : FeedbackDialog(context) {


    /**
     * The listener is notified only after the base submit returns.
     */
    override fun submit() {
        super.submit()
        feedbackListener?.onResult(true)
    }

    /**
     * Closing also reports true, unlike ChineseWordFeedbackDialog, where a close reports false.
     */
    override fun onClose() {
        super.onClose()
        feedbackListener?.onResult(true)
    }

    override fun onSubmit() {
        val feedbackEditText = feedbackInput?.text?.toString() ?: ""
        val selectedTags = getSelectedTags()
        // The detail text may be out of bounds only when at least one tag is selected
        if ((feedbackEditText.length < oldMinLength || feedbackEditText.length > maxLength) && selectedTags.isEmpty()) {
            HToast.show(R.string.basebiz_feedback_detail_unqualified)
            return
        }
        // The text name takes the place of a word id. For example, "too hard" for text "Spring"
        // gives "too hard--Spring" followed by the tags.
        load(FeedbackService::class.java).submitFeedback(
            "$feedbackEditText--$textName$selectedTags", QrID.CHINESE_WORD_PRACTICE_FEEDBACK
        )
        HToast.show(R.string.basebiz_feedback_success_ok)
    }

    override fun getTagId() = QrID.CHINESE_WORD_PRACTICE_FEEDBACK.value
}
