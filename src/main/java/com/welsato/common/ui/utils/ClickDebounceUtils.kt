package com.welsato.common.ui.utils

import android.view.View
import com.welsato.android.h.parent.R

/**
 * Click debouncing: a click counts only when more than [INTERVAL] milliseconds passed since the
 * last counted one, per view (its time kept in a view tag) or across all clicks.
 */
object ClickDebounceUtils {
    private const val INTERVAL = 500L

    private var globalLastClickTime = 0L

    @JvmStatic
    @JvmOverloads
    fun isClickAllowed(v: View, interval: Long = INTERVAL, tagId: Int = R.id.rg): Boolean {
        val now = System.currentTimeMillis()
        val last = v.getTag(tagId) as? Long ?: 0L
        if (now - last <= interval) return false
        v.setTag(tagId, now)
        return true
    }

    @JvmStatic
    fun isAllowedClick(v: View): Boolean = isClickAllowed(v)

    @JvmStatic
    fun isGlobalClickAllowed(): Boolean {
        val now = System.currentTimeMillis()
        if (now - globalLastClickTime <= INTERVAL) return false
        globalLastClickTime = now
        return true
    }

    @JvmStatic
    fun isAllowed(): Boolean = isGlobalClickAllowed()
}
