/*
 * Horizontal scroll view whose touch scrolling can be turned off: when canScrollManually is false,
 * onTouchEvent returns false without calling the superclass, so touches do not scroll it.
 */
package com.welsato.parent.module.practicerecommend.oralcalculation

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

class OralHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(
    context, attributeSet, defStyleAttr
) {
    var canScrollManually = true

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (!canScrollManually) {
            return false
        }
        return super.onTouchEvent(ev)
    }
}
