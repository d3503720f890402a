/*
 * Lets a ViewPager's swiping and page-change animation be switched off. While noScroll is set,
 * which is the default, touch handling and interception are skipped. disableAnimation turns every
 * setCurrentItem call into an instant jump.
 */
package com.bytedance.uikit.choosemode

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

open class ScrollControlViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    // 为 true 时禁止滑动
    var noScroll: Boolean = true

    // 为 true 时切换页面不使用动画
    var disableAnimation: Boolean = false

    constructor(context: Context) : this(context, null)

    // 禁止滑动时不处理触摸事件，处理中抛出的异常被忽略
    override fun onTouchEvent(event: MotionEvent): Boolean {
        var isEventConsume = false
        // Any exception thrown by ViewPager's handling is dropped and the event is reported as not
        // consumed.
        if(!noScroll) try {
            isEventConsume = super.onTouchEvent(event)
        } catch (e: Exception) {
        }
        return isEventConsume
    }
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        var shouldIntercept = false
        if(!noScroll) try {
            shouldIntercept = super.onInterceptTouchEvent(event)
        } catch (e: Exception) {
        }

        return shouldIntercept
    }


    override fun setCurrentItem(item: Int) {
        // CommonModeViewPager's tap selection also goes through here, so it jumps without
        // animation too.
        if(disableAnimation) super.setCurrentItem(item,false) else super.setCurrentItem(item)
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        if(disableAnimation) super.setCurrentItem(item,false) else super.setCurrentItem(item,smoothScroll)
    }
}
