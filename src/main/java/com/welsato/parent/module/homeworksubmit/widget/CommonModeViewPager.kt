/*
 * Extends the no-scroll pager so that a short tap on a page label selects that page.
 * dispatchTouchEvent remembers where each gesture went down. On release, movement under 10 pixels
 * on both axes counts as a tap: findChildAt locates the page under the finger and the pager
 * switches to it. The event then still goes through normal pager handling.
 */
package com.welsato.parent.module.homeworksubmit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.welsato.common.ui.widget.NoScrollViewPager
import kotlin.math.abs

class CommonModeViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NoScrollViewPager(context, attrs) {
    private var lastDownX = 0f
    private var lastDownY = 0f
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastDownX = ev.x
                lastDownY = ev.y
            }
            MotionEvent.ACTION_UP -> {
                val (x, y) = Pair(ev.x, ev.y)
                if (abs(x - lastDownX) > 10f || abs(y - lastDownY) > 10f) {  // 如果滑动距离很小, 且在tab上, 手动切换
                    return super.dispatchTouchEvent(ev)
                }
                val child = findChildAt(ev)
                if (child != null) {
                    // Each page's tag must hold its page index as an Int, or this cast throws.
                    val pos = child.tag as Int
                    if (currentItem != pos) {
                        currentItem = pos
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Compares raw screen coordinates with each child's on-screen rectangle, so the hit test holds
     * for events forwarded from another view and for pages drawn outside the pager; edges are
     * excluded, and the first match in child order wins.
     */
    private fun findChildAt(ev: MotionEvent): View? {
        val count = childCount
        val location = IntArray(2)
        for (i in 0 until count) {
            val child = getChildAt(i)
            child.getLocationOnScreen(location)
            val startX = location[0]
            val endX = location[0] + child.width
            val startY = location[1]
            val endY = location[1] + child.height
            val x = ev.rawX
            val y = ev.rawY
            if (x > startX && x < endX && y > startY && y < endY) {
                return child
            }
        }
        return null
    }
}
