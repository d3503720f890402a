/*
 * A TextureView that catches any Exception thrown while adding a layout-change listener and
 * reports it through ExceptionMonitor instead of letting it reach the caller. The constructor
 * overloads let it be inflated from XML or built in code.
 */
package com.welsato.parent.module.rtc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import android.view.View
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SafeTextureView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun addOnLayoutChangeListener(listener: View.OnLayoutChangeListener?) {
        // If a Robust patch is loaded and claims this method, the patched version runs instead and
        // the body below is skipped.
        if (PatchProxy.isSupport(arrayOf(listener), this, changeQuickRedirect, false, 13854, arrayOf(View.OnLayoutChangeListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(listener), this, changeQuickRedirect, false, 13854, arrayOf(View.OnLayoutChangeListener::class.java), Void.TYPE)
            return
        }
        try {
            super.addOnLayoutChangeListener(listener)
        } catch (e: Exception) {
            // report the failure instead of crashing
            ExceptionMonitor.ensureNotReachHere(e)
        }
    }
}
