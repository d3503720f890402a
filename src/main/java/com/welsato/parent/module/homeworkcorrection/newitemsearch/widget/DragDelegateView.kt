/*
 * A frame container that never intercepts, so its children keep their touches. It reports to
 * CustomDragLayout the height of its descendant with id vt, or 0 when there is none.
 */
package com.welsato.parent.module.homeworkcorrection.newitemsearch.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.welsato.android.h.parent.R

/**
 * 拖动容器View，不拦截子View的触摸事件，并提供targetView的高度
 */
class DragDelegateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    fun getRealTargetViewHeight(): Int {
        // Looked up again on each call.
        val targetView = findViewById<View>(R.id.vt)
        return targetView?.height ?: 0
    }

}
