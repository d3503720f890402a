/*
 * Sets a TextView's text color to the brand theme color, used when a correction button returns to
 * its unselected style.
 */
package com.welsato.parent.module.homeworkdetail.common.correction

import android.widget.TextView
import com.welsato.android.h.parent.R
import com.welsato.common.ui.extutils.getColor

object BrandTextColorSetter : Function1<TextView, Unit> {

    override fun invoke(p1: TextView) {
        p1.setTextColor(getColor(R.color.brandThemeColor))
    }
}
