package com.welsato.parent.module.homeworkcorrection.correctionv2

import com.welsato.android.h.parent.R
import com.welsato.uikit.module.alert.AlertRequest

/**
 * Sets title, message and a middle button only; no click handler is attached here.
 */
object CheckCorrectResultConfig : (AlertRequest) -> Unit {
    override fun invoke(request: AlertRequest) {
        request.setTitleId(R.string.yt)
        request.setMessageId(R.string.ys)
        request.setButtonMiddleId(R.string.yr)
    }
}
