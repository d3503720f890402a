package com.welsato.parent.module.feedback.contract

import com.welsato.parent.module.basebiz.base.view.BaseParentView
import com.welsato.parent.module.feedback.model.FeedbackFaq

/**
 * The FAQ list page: shows the common questions.
 */
interface FeedbackView : BaseParentView {
    fun showFaqs(faq: List<FeedbackFaq>)
}
