package com.tt.miniapp.base.ui.viewwindow

import android.content.Context
import android.view.MotionEvent

/**
 * A window that the user may drag down: it follows the finger, and a release below a third of its
 * height asks to close it; the listener hears the drag start and end.
 */
open class DraggableViewWindow(context: Context) : ViewWindow(context) {
    interface DragListener {
        fun onDragStart()
        fun onDragEnd(triggerDragClose: Boolean)
    }

    private var dragListener: DragListener? = null
    private var dragEnable = false
    private var downY = 0f
    private var dragging = false

    fun setDragListener(listener: DragListener?) {
        dragListener = listener
    }

    open fun setDragEnable(enable: Boolean) {
        dragEnable = enable
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!dragEnable) {
            return super.onTouchEvent(event)
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = event.rawY
            MotionEvent.ACTION_MOVE -> {
                val dy = event.rawY - downY
                if (!dragging && dy > 0) {
                    dragging = true
                    dragListener?.onDragStart()
                }
                if (dragging) {
                    translationY = maxOf(0f, dy)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    dragging = false
                    val close = event.actionMasked == MotionEvent.ACTION_UP && translationY > height / 3f
                    translationY = 0f
                    dragListener?.onDragEnd(close)
                }
            }
        }
        return true
    }
}
