/*
 * A FrameLayout that takes its rounded-shape settings from a RoundViewDelegate and applies two of
 * them. A square flag forces both measured sides to the larger current dimension, and a pill flag
 * sets the corner radius to half the height after each layout. Both overrides first consult
 * PatchProxy with the class's static changeQuickRedirect and return early when it dispatches the
 * call.
 */
package com.welsato.common.ui.widget.roundview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

open class RoundFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    val delegate = RoundViewDelegate(this, context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Hand the call over to an installed hot patch, if any
        if (PatchProxy.isSupport(
                arrayOf<Any>(widthMeasureSpec, heightMeasureSpec),
                this,
                changeQuickRedirect,
                false,
                2725,
                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(widthMeasureSpec, heightMeasureSpec),
                this,
                changeQuickRedirect,
                false,
                2725,
                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                Void.TYPE
            )
            return
        }
        // This uses the size from the last layout. On the first measure width and height are still
        // zero, so the parent's specs are used unchanged.
        if (delegate.isSquare() && this.width > 0 && this.height > 0) {
            // Example: 200 by 90 becomes EXACTLY 200 on both sides. The next pass then sees 200 by
            // 200, so the square size carries over while the flag stays set.
            val size = Math.max(this.width, this.height)
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // changed goes to PatchProxy as a Byte, 1 or 0, alongside the four bounds.
        if (PatchProxy.isSupport(
                arrayOf<Any>(if (changed) 1.toByte() else 0.toByte(), left, top, right, bottom),
                this,
                changeQuickRedirect,
                false,
                2726,
                arrayOf<Class<*>>(java.lang.Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(if (changed) 1.toByte() else 0.toByte(), left, top, right, bottom),
                this,
                changeQuickRedirect,
                false,
                2726,
                arrayOf<Class<*>>(java.lang.Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE),
                Void.TYPE
            )
            return
        }
        super.onLayout(changed, left, top, right, bottom)
        if (delegate.isPill()) {
            // Half the height, rounded down: a view 45 pixels high gets 22.
            delegate.setRadius(this.height / 2)
        } else {
            delegate.resetRadius()
        }
    }

    companion object {
        /**
         * Static, so one value serves every RoundFrameLayout. Subclasses of this open class use
         * the same field through the inherited overrides.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
