/*
 * A pager whose pages are selected by tapping them rather than by swiping. A down event records
 * its position. On the matching up event, movement of more than 10 px on either axis is left to
 * normal handling. A smaller movement finds the child under the finger and switches to the page
 * index stored in its tag. Every up event is still passed to the parent afterward.
 */
package com.welsato.parent.module.homeworksubmit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.welsato.common.ui.widget.NoScrollViewPager
import kotlin.jvm.JvmOverloads
import kotlin.math.abs

class ChooseModeViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NoScrollViewPager(context, attrs) {

    /**
     * The down position, in view-local coordinates, used to measure how far the finger moved
     * before lifting.
     */
    private var downX = 0f
    private var downY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_UP -> {
                val upX = ev.x
                val upY = ev.y
                val deltaX = abs(upX - downX)
                val deltaY = abs(upY - downY)
                // For example, down at (100,100) and up at (105,108) gives deltas of 5 and 8,
                // which counts as a tap. Up at (115,100) gives deltaX 15, which counts as a drag.
                if (deltaX > 10 || deltaY > 10) {
                    //若手指位移过大则父类处理
                    return super.dispatchTouchEvent(ev)
                } else {
                    //手捏位移过小则处理点击事件
                    val child = findChildAt(ev)
                    if (child != null) {
                        // Each child must carry an Int tag holding its page index, or this cast
                        // fails.
                        val tag = child.tag as Int
                        if (currentItem != tag) {
                            currentItem = tag
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Compares raw screen coordinates with each child's on-screen bounds. The checks are strict,
     * so a touch exactly on an edge matches nothing. The first matching child in index order wins.
     */
    private fun findChildAt(event: MotionEvent): View? {
        val count = childCount
        val location = IntArray(2)
        for (i in 0 until count) {
            val child = getChildAt(i)
            child.getLocationOnScreen(location)
            val endX = location[0] + child.width
            val startX = location[0]
            val endY = location[1] + child.height
            val startY = location[1]
            val rawX = event.rawX
            val rawY = event.rawY
            //判断是否在区域内
            val isInside = rawX > startX && rawX < endX && rawY > startY && rawY < endY
            if (isInside) {
                return child
            }
        }
        return null
    }

    companion object
}
