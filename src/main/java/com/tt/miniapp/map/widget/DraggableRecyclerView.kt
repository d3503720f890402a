package com.tt.miniapp.map.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * A list that rests lowered by draggableVerticalDistance: a drag up first raises it (up to that
 * distance) before it scrolls, and a drag down at its top lowers it again. The listener hears
 * each move.
 */
class DraggableRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    interface OffsetTopAndBottomListener {
        fun onOffsetChanged()
    }

    private var offsetListener: OffsetTopAndBottomListener? = null
    private var lastY = 0f

    var draggableVerticalDistance = 0f
        set(value) {
            field = value
            offsetTo(value)
        }

    fun setOffsetTopAndBottomListener(listener: OffsetTopAndBottomListener?) {
        offsetListener = listener
    }

    private fun offsetTo(y: Float) {
        translationY = y.coerceIn(0f, draggableVerticalDistance)
        offsetListener?.onOffsetChanged()
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastY = e.rawY
            MotionEvent.ACTION_MOVE -> {
                val dy = e.rawY - lastY
                lastY = e.rawY
                if ((dy < 0 && translationY > 0) ||
                    (dy > 0 && !canScrollVertically(-1) && translationY < draggableVerticalDistance)) {
                    offsetTo(translationY + dy)
                    return true
                }
            }
        }
        return super.onTouchEvent(e)
    }
}
