/*
 * A FrameLayout that reports each size change to an optional callback and drops the callback on
 * detach.
 */
package com.welsato.parent.module.questioncard_device.questionitem

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class QuestionContainerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var onSizeChangedListener: ((w: Int, h: Int, oldw: Int, oldh: Int) -> Unit)? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        onSizeChangedListener?.invoke(w, h, oldw, oldh)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Once cleared, size changes after a reattach go unreported until a new listener is set.
        onSizeChangedListener = null;
    }
}
