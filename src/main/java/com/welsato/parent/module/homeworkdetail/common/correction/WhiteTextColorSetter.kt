/*
 * Sets a TextView's text white, for a correction button in its selected style.
 */
package com.welsato.parent.module.homeworkdetail.common.correction

import android.graphics.Color
import android.widget.TextView

object WhiteTextColorSetter : Function1<TextView, Unit> {

    override fun invoke(p1: TextView) {
        p1.setTextColor(Color.WHITE)
    }
}
