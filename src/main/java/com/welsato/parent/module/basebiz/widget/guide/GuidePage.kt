/*
 * Describes one guide step: label, view to highlight, tip text resource and highlight rectangle.
 */
package com.welsato.parent.module.basebiz.widget.guide

import android.graphics.RectF
import android.view.View

data class GuidePage(
    val label: String,
    val targetView: View,
    val tipTextResId: Int = 0,
    val targetViewRectF: RectF = RectF()
)
