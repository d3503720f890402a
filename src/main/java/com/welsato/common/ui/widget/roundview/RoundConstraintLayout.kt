/*
 * A ConstraintLayout that keeps its rounded-shape settings in a RoundViewDelegate built from the
 * same XML attributes, and reads two of its flags during measure and layout. In onMeasure a square
 * setting forces both sides to the larger of the current width and height. In onLayout a pill
 * setting makes the radius half the height, and otherwise the radius is reset. Each override first
 * asks PatchProxy about the static changeQuickRedirect field and returns early when the call is
 * dispatched.
 */
package com.welsato.common.ui.widget.roundview

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

open class RoundConstraintLayout : ConstraintLayout {

    /**
     * Assigned only in the three-argument constructor; the two shorter constructors chain into it
     * with null attributes and a zero style, so every construction path sets it.
     */
    val delegate: RoundViewDelegate

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * defStyleAttr reaches the superclass but not the delegate, which receives only the view,
     * context and attributes.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        delegate = RoundViewDelegate(this, context, attrs)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Hand the call over to an installed hot patch, if any
        if (PatchProxy.isSupport(
                arrayOf<Any>(widthMeasureSpec, heightMeasureSpec),
                this,
                changeQuickRedirect,
                false,
                2721,
                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(widthMeasureSpec, heightMeasureSpec),
                this,
                changeQuickRedirect,
                false,
                2721,
                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                Void.TYPE
            )
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // width and height are the size from the previous layout pass. They are zero on the first
        // measure, so the square branch only takes effect once the view has been laid out.
        if (delegate.isSquare() && width > 0 && height > 0) {
            // Example: a previous layout of 80 by 120 gives 120, and both specs become EXACTLY
            // 120.
            val measuredSize: Int = Math.max(width, height)
            val widthMeasure: Int = MeasureSpec.makeMeasureSpec(measuredSize, MeasureSpec.EXACTLY)
            val heightMeasure: Int = MeasureSpec.makeMeasureSpec(measuredSize, MeasureSpec.EXACTLY)
            super.onMeasure(widthMeasure, heightMeasure)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // changed is passed to PatchProxy as a Byte, 1 for true and 0 for false, next to the four
        // bounds.
        if (PatchProxy.isSupport(
                arrayOf<Any>(if (changed) 1.toByte() else 0.toByte(), left, top, right, bottom),
                this,
                changeQuickRedirect,
                false,
                2722,
                arrayOf<Class<*>>(java.lang.Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(if (changed) 1.toByte() else 0.toByte(), left, top, right, bottom),
                this,
                changeQuickRedirect,
                false,
                2722,
                arrayOf<Class<*>>(java.lang.Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE),
                Void.TYPE
            )
            return
        }
        super.onLayout(changed, left, top, right, bottom)
        // Runs after the superclass has positioned the children, so height is this pass's final
        // size. Integer division rounds down: a height of 45 gives a radius of 22.
        if (delegate.isPill()) {
            delegate.setRadius(height / 2)
        } else {
            delegate.resetRadius()
        }
    }

    companion object {
        /**
         * Static, so one value serves every instance of this class. Subclasses of this open class
         * read the same field through the inherited overrides.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
