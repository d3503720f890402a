/*
 * An AppCompatTextView backed by a RoundViewDelegate that drives its shape. onMeasure squares the
 * view to the larger of its last laid-out width and height when the delegate's square flag is set.
 * onLayout then sets the radius to half the height for a pill shape, or resets it otherwise.
 * setTextColorWithPress keeps the view's own text color and the delegate's copy in step. Every
 * method first gives PatchProxy a chance to take the call through the static changeQuickRedirect.
 */
package com.welsato.common.ui.widget.roundview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class RoundTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Created from the same attrs as the text view; defStyleAttr only reaches AppCompatTextView.
     */
    val delegate = RoundViewDelegate(this, context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Hand the call over to an installed hot patch, if any
        if (PatchProxy.isSupport(
                arrayOf<Any>(widthMeasureSpec, heightMeasureSpec),
                this,
                changeQuickRedirect,
                false,
                2737,
                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(widthMeasureSpec, heightMeasureSpec),
                this,
                changeQuickRedirect,
                false,
                2737,
                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                Void.TYPE
            )
            return
        }
        // Before the first layout width and height are zero, so the text is measured with the
        // parent's specs. Afterwards the square branch can apply.
        if (delegate.isSquare() && this.width > 0 && this.height > 0) {
            // Example: a label last laid out at 120 by 40 is remeasured as EXACTLY 120 by 120.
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
        // changed is passed to PatchProxy as a Byte, 1 for true and 0 for false.
        if (PatchProxy.isSupport(
                arrayOf<Any>(if (changed) 1.toByte() else 0.toByte(), left, top, right, bottom),
                this,
                changeQuickRedirect,
                false,
                2738,
                arrayOf<Class<*>>(java.lang.Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(if (changed) 1.toByte() else 0.toByte(), left, top, right, bottom),
                this,
                changeQuickRedirect,
                false,
                2738,
                arrayOf<Class<*>>(java.lang.Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE),
                Void.TYPE
            )
            return
        }
        super.onLayout(changed, left, top, right, bottom)
        if (delegate.isPill()) {
            // Uses the height just set by super.onLayout. A 40-pixel-high label gets a radius of
            // 20, and 41 also gives 20.
            delegate.setRadius(this.height / 2)
        } else {
            delegate.resetRadius()
        }
    }

    /**
     * Sets the text color on the view and hands the same value to the delegate through
     * updateTextColor. Calling setTextColor alone skips the delegate update.
     */
    fun setTextColorWithPress(textColor: Int) {
        if (PatchProxy.isSupport(
                arrayOf<Any>(textColor),
                this,
                changeQuickRedirect,
                false,
                2739,
                arrayOf<Class<*>>(Integer.TYPE),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(textColor),
                this,
                changeQuickRedirect,
                false,
                2739,
                arrayOf<Class<*>>(Integer.TYPE),
                Void.TYPE
            )
            return
        }
        // The view's color is applied first, then the delegate receives the identical value, so
        // both start from the same color.
        setTextColor(textColor)
        delegate.updateTextColor(textColor)
    }

    companion object {
        /**
         * Static and shared by every RoundTextView instance; all three PatchProxy checks in the
         * class read it.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
