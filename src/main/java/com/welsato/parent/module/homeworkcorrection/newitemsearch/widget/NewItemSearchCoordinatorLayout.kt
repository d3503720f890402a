/*
 * A CoordinatorLayout that hands every size change to an optional callback and drops that callback
 * on detach.
 */
package com.welsato.parent.module.homeworkcorrection.newitemsearch.widget

import android.content.Context
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * 新搜题里面布局的CoordinatorLayout，主要是用来在Onsize改变的时候回调尺寸变化的
 */
class NewItemSearchCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    var onSizeChanged: ((w: Int, h: Int, oldw: Int, oldh: Int) -> Unit)? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // super.onSizeChanged is not called, so only the callback sees the new and old sizes.
        onSizeChanged?.invoke(w, h, oldw, oldh)
    }

    override fun onDetachedFromWindow() {
        // Cleared before super runs, so no later size change reaches the old callback.
        onSizeChanged = null
        super.onDetachedFromWindow()
    }
}
