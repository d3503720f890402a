/*
 * Passes or fails purely on an in-memory flag that starts true and changes only through
 * setEnabled.
 */
package com.welsato.module.praisedialog.condition.check

import android.content.Context

/**
 * desc: 单纯开关。
 */
class ToggleableCondition : PraiseCondition {

    private var enabled: Boolean = true

    override fun check(context: Context): Boolean {
        return enabled
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
