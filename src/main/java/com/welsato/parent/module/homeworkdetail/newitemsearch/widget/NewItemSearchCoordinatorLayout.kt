/*
 * Coordinator layout that forwards each size change as (w, h, oldw, oldh) to an optional callback
 * and clears it on detach so the owner isn't held.
 */
package com.welsato.parent.module.homeworkdetail.newitemsearch.widget

import android.content.Context
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout

class NewItemSearchCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CoordinatorLayout(context, attrs, defStyle) {

    var onSizeChanged: ((Int, Int, Int, Int) -> Unit)? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        onSizeChanged?.invoke(w, h, oldw, oldh)
    }

    override fun onDetachedFromWindow() {
        onSizeChanged = null
        super.onDetachedFromWindow()
    }
}
