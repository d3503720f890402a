/*
 * A LinearLayout that takes every touch for itself: onInterceptTouchEvent always returns true, so
 * events never reach its children and are handled by this view's own onTouchEvent.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.childview.highlightview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

class HighLightLinearLayout : LinearLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * Uses the normal LinearLayout handling unless the patch proxy reports a result, in which case
     * that boolean is returned as the handled flag.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 24865)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        return super.onTouchEvent(event)
    }

    // Keeps all touches away from the child views
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
