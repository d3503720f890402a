package com.welsato.parent.module.feedback.view

import com.welsato.parent.module.basebiz.base.view.BaseParentView

/**
 * One FAQ's page: the resolved / not resolved answer and the urgent-phone button.
 */
interface FeedbackView2 : BaseParentView {
    fun onUrgentPhonesLoaded(phones: List<String>)

    fun onFeedbackSubmitted(success: Boolean, resolved: Boolean)
}
