/*
 * Turns a short tap on a page into a jump to that page. ACTION_DOWN records where the press
 * started. If the lift stays within TOUCH_SLOP pixels, the child under the finger is found by
 * screen position and its tag picks the page. Every event still goes on to ScrollControlViewPager.
 */
package com.bytedance.uikit.choosemode

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class CommonModeViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ScrollControlViewPager(context, attrs) {

    companion object{
        private const val TOUCH_SLOP = 10
    }

    private var downX: Float = 0F
    private var downY: Float = 0F


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when(ev.action){
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_UP -> {
                // 点击event
                val upX = ev.x
                val upY = ev.y
                // A lift more than 10 px away on either axis counts as a drag, not a tap: for
                // example, down at (100,50) and up at (100,65).
                if(Math.abs(upX - downX) > TOUCH_SLOP || Math.abs(upY - downY) > TOUCH_SLOP){
                    return super.dispatchTouchEvent(ev)
                }
                findChildUnderTouch(ev)?.let {
                    // Each child's tag must hold its page index as an Int, or this cast throws.
                    val index = it.tag as Int
                    if(currentItem != index) setCurrentItem(index)
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * 返回屏幕坐标落在触摸点上的子视图
     */
    private fun findChildUnderTouch(event: MotionEvent): View? {
        val viewCount = childCount
        val location  = intArrayOf(0,0)
        for(i in 0 until viewCount){
            val child = getChildAt(i)
            child.getLocationOnScreen(location)
            val left = location[0]
            val right = location[0] + child.width
            val top = location[1]
            val bottom = location[1] + child.height
            // Bounds are exclusive, so a touch exactly on an edge matches nothing; the first match
            // in child order wins.
            if(event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom){
                return child
            }
        }
        return null
    }
}
