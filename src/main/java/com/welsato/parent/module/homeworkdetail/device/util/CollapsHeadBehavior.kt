package com.welsato.parent.module.homeworkdetail.device.util

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.appbar.AppBarLayout

open class CollapsHeadBehavior(context: Context?, attributeSet: AttributeSet?) : AppBarLayout.Behavior(context, attributeSet) {

    // When disabled, offset changes are ignored so the header stays where it is
    private var offsetEnabled = true
    fun setOffsetEnabled(enabled: Boolean) {
        offsetEnabled = enabled
    }

    /**
     * Returning false tells the caller the offset did not change.
     */
    override fun setTopAndBottomOffset(topAndBottomOffset: Int): Boolean {
        return if (offsetEnabled) super.setTopAndBottomOffset(topAndBottomOffset) else false
    }
}
