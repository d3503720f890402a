/*
 * A final LinearLayout that reads a RoundViewDelegate's square and pill flags. Measuring squares
 * the view to the larger of its last laid-out width and height. Layout then sets a radius of half
 * the height, or resets it when the pill flag is off. Each override checks PatchProxy against the
 * static changeQuickRedirect before running its own body.
 */
package com.welsato.common.ui.widget.roundview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class RoundLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Built once per instance from the inflation attributes. defStyleAttr goes only to
     * LinearLayout.
     */
    val delegate = RoundViewDelegate(this, context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Hand the call over to an installed hot patch, if any
        if (PatchProxy.isSupport(
                arrayOf<Any>(widthMeasureSpec, heightMeasureSpec),
                this,
                changeQuickRedirect,
                false,
                2729,
                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(widthMeasureSpec, heightMeasureSpec),
                this,
                changeQuickRedirect,
                false,
                2729,
                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                Void.TYPE
            )
            return
        }
        // Both sides must be positive, so a view that has not been laid out yet, or was laid out
        // with zero size, measures with the incoming specs.
        if (delegate.isSquare() && this.width > 0 && this.height > 0) {
            // Example: a previous size of 150 by 60 yields 150, which is imposed as EXACTLY on
            // width and height.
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
        // The Boolean is handed over as a Byte, 1 for true and 0 for false.
        if (PatchProxy.isSupport(
                arrayOf<Any>(if (changed) 1.toByte() else 0.toByte(), left, top, right, bottom),
                this,
                changeQuickRedirect,
                false,
                2730,
                arrayOf<Class<*>>(java.lang.Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(if (changed) 1.toByte() else 0.toByte(), left, top, right, bottom),
                this,
                changeQuickRedirect,
                false,
                2730,
                arrayOf<Class<*>>(java.lang.Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE),
                Void.TYPE
            )
            return
        }
        super.onLayout(changed, left, top, right, bottom)
        // Checked after super.onLayout so height reflects this pass. With a height of 48 the
        // radius becomes 24.
        if (delegate.isPill()) {
            delegate.setRadius(this.height / 2)
        } else {
            delegate.resetRadius()
        }
    }

    companion object {
        /**
         * A static field shared by every RoundLinearLayout instance and read by each PatchProxy
         * check in the class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
