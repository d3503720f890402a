/*
 * Shows text inside a background that RoundViewDelegate builds from the same XML attributes as the
 * view. The delegate is created in the constructor, and measuring and layout then ask it whether
 * to square the view and whether to round the corners to half the height.
 */
package com.welsato.uikit.widget.layout

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.welsato.uikit.widget.divider.RoundViewDelegate

class RoundTextView : AppCompatTextView {

    val delegate: RoundViewDelegate

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        delegate = RoundViewDelegate(this, context, attrs)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The view is squared only once it already has a size, so the first measure uses the
        // normal specs. For example, a view at 80x40 is re-measured at exactly 80x80.
        if (delegate.isWidthHeightEqual() && width > 0 && height > 0) {
            val max = Math.max(width, height)
            val measureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY)
            super.onMeasure(measureSpec, measureSpec)
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Height is only known after layout, so this is where the radius is set. A view 40 pixels
        // tall gets a radius of 20.
        if (delegate.isRadiusHalfHeight()) {
            delegate.setCornerRadius(height / 2)
        } else {
            delegate.setBgSelector()
        }
    }

    fun setTextColorWithPress(textColor: Int) {
        setTextColor(textColor)
        delegate.setTextPressColor(textColor)
    }

}
