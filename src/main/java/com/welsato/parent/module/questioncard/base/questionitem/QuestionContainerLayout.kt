/*
 * A FrameLayout that passes every size change to an optional callback after the framework has
 * handled it. It drops that callback when the view leaves its window.
 */
package com.welsato.parent.module.questioncard.base.questionitem

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class QuestionContainerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the new and old width and height. onDetachedFromWindow clears it, so a view that is
     * attached again needs the listener set again.
     */
    var onSizeChangedListener: ((w: Int, h: Int, oldw: Int, oldh: Int) -> Unit)? = null

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // When PatchProxy reports the call as supported, the whole body is skipped, including the
        // super call and the listener.
        if (PatchProxy.proxy(arrayOf(w, h, oldw, oldh), this, changeQuickRedirect, false, 25002).isSupported) {
            return
        }
        super.onSizeChanged(w, h, oldw, oldh)

        onSizeChangedListener?.invoke(w, h, oldw, oldh)
    }

    public override fun onDetachedFromWindow() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25003).isSupported) {
            return
        }
        super.onDetachedFromWindow()

        onSizeChangedListener = null
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
