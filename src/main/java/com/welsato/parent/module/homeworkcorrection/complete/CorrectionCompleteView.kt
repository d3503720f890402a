package com.welsato.parent.module.homeworkcorrection.complete

import com.welsato.parent.module.basebiz.base.view.BaseParentView

interface CorrectionCompleteView : BaseParentView {
    /** The parent's verdict reached the server. */
    fun onSendSuccess()
}
