/*
 * A plain View with a RoundViewDelegate, drawn as a shape with no children or text. Measuring
 * forces a square of the larger of its last laid-out width and height when the delegate asks for
 * one. Layout then sets a pill radius of half the height, or resets the radius. Both overrides
 * check PatchProxy with the static changeQuickRedirect first and return when the call is
 * dispatched.
 */
package com.welsato.common.ui.widget.roundview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class RoundView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * Built from the view, context and attrs at construction. defStyleAttr only goes to View.
     */
    val delegate = RoundViewDelegate(this, context, attrs)


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Hand the call over to an installed hot patch, if any
        if (PatchProxy.isSupport(
                arrayOf<Any>(widthMeasureSpec, heightMeasureSpec),
                this,
                changeQuickRedirect,
                false,
                2742,
                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(widthMeasureSpec, heightMeasureSpec),
                this,
                changeQuickRedirect,
                false,
                2742,
                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                Void.TYPE
            )
            return
        }
        // width and height are those of the last layout, so the first measure passes the given
        // specs straight through.
        if (delegate.isSquare() && this.width > 0 && this.height > 0) {
            // Example: a previous size of 30 by 50 turns into EXACTLY 50 for both dimensions.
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
        // changed reaches PatchProxy as a Byte, 1 or 0.
        if (PatchProxy.isSupport(
                arrayOf<Any>(if (changed) 1.toByte() else 0.toByte(), left, top, right, bottom),
                this,
                changeQuickRedirect,
                false,
                2743,
                arrayOf<Class<*>>(java.lang.Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(if (changed) 1.toByte() else 0.toByte(), left, top, right, bottom),
                this,
                changeQuickRedirect,
                false,
                2743,
                arrayOf<Class<*>>(java.lang.Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE),
                Void.TYPE
            )
            return
        }
        super.onLayout(changed, left, top, right, bottom)
        if (delegate.isPill()) {
            // A height of 64 gives a radius of 32; odd heights round down.
            delegate.setRadius(this.height / 2)
        } else {
            delegate.resetRadius()
        }
    }


    companion object {
        /**
         * Static, so a single value covers all RoundView instances.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
