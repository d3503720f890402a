/*
 * Sends this pager's touch handling to the page on screen. When the adapter has pages and the
 * current item is a PageResultFragment, both interception and touch events go to that fragment
 * first. Otherwise they go to the SSViewPager base class. Each override first calls
 * PatchProxy.proxy and, when the result is supported, returns that result in place of its own
 * logic.
 */
package com.welsato.parent.module.homeworkdetail.device.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.welsato.common.ui.adapter.CommonPagerAdapter
import com.welsato.parent.module.homeworkdetail.device.correction.PageResultFragment
import com.ss.android.common.ui.view.SSViewPager

class CorrectionSSViewPager : SSViewPager {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val patchProxyResult = com.bytedance.hotfix.PatchProxy.proxy(
            arrayOf(event), this, sChangeQuickRedirect, false, 20283,
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        // With no adapter or zero pages there is no current fragment to ask, so the base class
        // handles the event. The cast below requires any adapter to be a CommonPagerAdapter, or it
        // throws ClassCastException.
        if (adapter == null || (adapter?.count ?: 0) <= 0) {
            return super.onInterceptTouchEvent(event)
        }
        val fragment = (adapter as CommonPagerAdapter).getItem(
            currentItem,
        )
        if (fragment is PageResultFragment) {
            // The fragment's answer is returned as is, so the pager's own swipe interception is
            // skipped entirely while this page is shown.
            return fragment.onInterceptTouchEvent(event)
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val patchProxyResult = com.bytedance.hotfix.PatchProxy.proxy(
            arrayOf(event), this, sChangeQuickRedirect, false, 20284,
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        if (adapter == null || (adapter?.count ?: 0) <= 0) {
            return super.onTouchEvent(event)
        }
        val fragment = (adapter as CommonPagerAdapter).getItem(
            currentItem,
        )
        if (fragment is PageResultFragment) {
            // Unlike interception, a false answer from the fragment still lets the pager handle
            // the event, for example a swipe the fragment ignores.
            return if (fragment.onTouch(event)) {
                true
            } else {
                super.onTouchEvent(event)
            }
        }
        return super.onTouchEvent(event)
    }

    companion object {
        /**
         * Shared by all instances and passed to every PatchProxy.proxy call in this class.
         */
        @JvmField
        var sChangeQuickRedirect: com.bytedance.hotfix.base.ChangeQuickRedirect? = null
    }
}
