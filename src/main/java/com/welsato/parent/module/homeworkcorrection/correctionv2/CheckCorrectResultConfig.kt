/*
 * Fills an alert request with a fixed title, message and single middle button, each taken from a
 * string resource.
 */
package com.welsato.parent.module.homeworkcorrection.correctionv2

import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest

object CheckCorrectResultConfig : (AlertRequest) -> Unit {
    override fun invoke(request: AlertRequest) {
        request.titleId = R.string.yt
        request.messageId = R.string.ys
        request.buttonMiddleId = R.string.yr
    }
}
