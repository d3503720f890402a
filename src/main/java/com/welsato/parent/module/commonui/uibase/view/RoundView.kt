/*
 * A View that hands its XML attributes to a RoundViewDelegate and consults it during layout. When
 * the delegate wants equal sides, onMeasure forces a square, and after each layout onLayout either
 * passes half the height as the corner radius or asks the delegate for its background selector.
 */
package com.welsato.parent.module.commonui.uibase.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.uikit.widget.divider.RoundViewDelegate
import kotlin.math.max

class RoundView : View {

    /**
     * Set in the three-argument constructor, which the other two constructors chain to.
     */
    val delegate: RoundViewDelegate

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        delegate = RoundViewDelegate(this, context, attrs)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(widthMeasureSpec, heightMeasureSpec), this,
                changeQuickRedirect, false, 15092
            ).isSupported
        ) {
            return
        }
        // Uses the width and height from the last layout, not the incoming specs, so the first
        // pass (both 0) keeps the parent's specs. For example, a 120x80 view is then remeasured as
        // 120x120.
        if (delegate.isWidthHeightEqual() && width > 0 && height > 0) {
            val max = max(width, height)
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY)
            )
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }


    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    (if (changed) 1 else 0).toByte(), left, top, right, bottom
                ), this, changeQuickRedirect, false, 15093
            ).isSupported
        ) {
            return
        }
        super.onLayout(changed, left, top, right, bottom)
        if (delegate.isRadiusHalfHeight()) {
            // Integer division, so a height of 81 gives a radius of 40.
            delegate.setCornerRadius(height / 2)
        } else {
            delegate.setBgSelector()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
