/*
 * Frame holding the photo and overlay inside CustomDragLayout; it reports the photo view's height
 * for drag limits and never intercepts touches.
 */
package com.welsato.parent.module.homeworkdetail.newitemsearch.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.welsato.android.h.parent.R

/**
 * 用于处理拖动事件转发的View,一般作为CustomDragLayout的直接子View
 * */
class DragDelegateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 返回实际图片高度
     * 用于CustomDragLayout计算拖动偏移量
     * */
    val realTargetViewHeight: Int
        get() = findViewById<View>(R.id.pdv_image)?.height ?: 0

    // 拒绝拦截拖拽事件
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Taps reach the children here; drags are taken by the parent.
        return false
    }
}
