/*
 * Sizes a view to an exact width and a content-driven height.
 */
package com.welsato.parent.module.homeworkdetail.device.tools

import android.view.View

object ViewLayouter {

    fun layoutView(v: View, layoutWidth: Int, layoutHeight: Int) {
        v.layout(0, 0, layoutWidth, layoutHeight)
        v.measure(
            View.MeasureSpec.makeMeasureSpec(layoutWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST)
        )
        // Relayout with the measured size, replacing the first, requested-size bounds.
        v.layout(0, 0, v.measuredWidth, v.measuredHeight)
    }
}
