/*
 * Applies the single_line_l1_16sp text appearance to a TextView; PageSearchController uses it for
 * the right button's label.
 */
package com.welsato.parent.module.homeworkdetail.common.correction

import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.welsato.android.h.parent.R

object TextAppearanceSetter : Function1<TextView, Unit> {

    override fun invoke(p1: TextView) {
        TextViewCompat.setTextAppearance(p1, R.style.single_line_l1_16sp)
    }
}
