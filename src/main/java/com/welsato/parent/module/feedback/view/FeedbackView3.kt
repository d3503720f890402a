package com.welsato.parent.module.feedback.view

import com.welsato.parent.module.basebiz.base.view.BaseParentView

/**
 * The feedback form: told whether the submit went through.
 */
interface FeedbackView3 : BaseParentView {
    fun onSubmitSuccess()

    fun onSubmitFailed()
}
