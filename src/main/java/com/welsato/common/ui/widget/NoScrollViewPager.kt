/*
 * Extends ViewPager with two switches. noScroll, on by default, makes the pager ignore swipes, and
 * disableAnimation makes every page change jump without animation. Each override first consults
 * PatchProxy.proxy with the shared quickRedirect and returns the proxy's result when it reports
 * isSupported.
 */
package com.welsato.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

open class NoScrollViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {
    /**
     * While true, both touch overrides return false, so swipes neither change the page nor are
     * taken from child views; pages change only through setCurrentItem.
     */
    var noScroll = true
    var disableAnimation = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(event), this, quickRedirect, false, 3095)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return if (!this.noScroll) {
            // Exceptions thrown by ViewPager's own touch handling are swallowed and reported as an
            // unhandled event.
            try {
                super.onTouchEvent(event)
            } catch (e: Exception) {
                false
            }
        } else {
            false
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(event), this, quickRedirect, false, 3094)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return if (!this.noScroll) {
            try {
                super.onInterceptTouchEvent(event)
            } catch (e: Exception) {
                false
            }
        } else {
            false
        }
    }

    override fun setCurrentItem(item: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(item), this, quickRedirect, false, 3097).isSupported) {
            return
        }
        // disableAnimation overrides the caller's choice in both overloads; for example,
        // setCurrentItem(2, true) with disableAnimation set jumps straight to page 2.
        if (this.disableAnimation) {
            super.setCurrentItem(item, false)
        } else {
            super.setCurrentItem(item)
        }
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(item, (if (smoothScroll) 1 else 0).toByte()), this, quickRedirect, false, 3092
            ).isSupported
        ) {
            return
        }
        if (this.disableAnimation) {
            super.setCurrentItem(item, false)
        } else {
            super.setCurrentItem(item, smoothScroll)
        }
    }

    companion object {
        /**
         * Shared by every instance and passed to each proxy call in this class.
         */
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
