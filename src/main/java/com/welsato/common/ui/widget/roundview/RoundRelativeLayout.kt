/*
 * An open RelativeLayout whose shape behaviour comes from a RoundViewDelegate created from the
 * layout attributes. During measure, a square flag turns both dimensions into an exact spec equal
 * to the larger of the last laid-out width and height. After layout, a pill flag sets the radius
 * to half the height, and otherwise the radius is reset. Both overrides start by letting
 * PatchProxy intercept the call through the static changeQuickRedirect.
 */
package com.welsato.common.ui.widget.roundview

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

open class RoundRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Holds the shape state for this view. It is created with the view, context and attrs, not
     * with defStyleAttr.
     */
    val delegate = RoundViewDelegate(this, context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Hand the call over to an installed hot patch, if any
        if (PatchProxy.isSupport(
                arrayOf<Any>(widthMeasureSpec, heightMeasureSpec),
                this,
                changeQuickRedirect,
                false,
                2733,
                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(widthMeasureSpec, heightMeasureSpec),
                this,
                changeQuickRedirect,
                false,
                2733,
                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                Void.TYPE
            )
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // width and height come from the last layout, so before the first layout they are zero and
        // this branch is skipped.
        if (delegate.isSquare() && this.width > 0 && this.height > 0) {
            // Example: a last size of 100 by 140 gives EXACTLY 140 for both sides.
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
        // changed is encoded for PatchProxy as a Byte, 1 or 0.
        if (PatchProxy.isSupport(
                arrayOf<Any>(if (changed) 1.toByte() else 0.toByte(), left, top, right, bottom),
                this,
                changeQuickRedirect,
                false,
                2734,
                arrayOf<Class<*>>(java.lang.Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(if (changed) 1.toByte() else 0.toByte(), left, top, right, bottom),
                this,
                changeQuickRedirect,
                false,
                2734,
                arrayOf<Class<*>>(java.lang.Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE),
                Void.TYPE
            )
            return
        }
        super.onLayout(changed, left, top, right, bottom)
        // Runs once the superclass has laid out the children. A height of 37 gives a radius of 18
        // because of integer division.
        if (delegate.isPill()) {
            delegate.setRadius(this.height / 2)
        } else {
            delegate.resetRadius()
        }
    }

    companion object {
        /**
         * Static, so it is common to all instances and to subclasses of this open class through
         * the inherited overrides.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
