/*
 * Fills an alert request with a title, a message and a single middle button, all taken from string
 * resources, when applied as a function value.
 */
package com.welsato.parent.module.homeworkcorrection.correction

import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest

object CheckCorrectResultConfig : (AlertRequest) -> Unit {
    override fun invoke(request: AlertRequest) {
        request.titleId = R.string.yt
        request.messageId = R.string.ys
        request.buttonMiddleId = R.string.yr
    }
}
