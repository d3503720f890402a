/*
 * Wraps a click listener and drops clicks that come too soon after the last one. Per-view mode
 * keeps the last accepted time in a view tag, and global mode keeps one timestamp shared by every
 * global-mode instance.
 */
package com.welsato.uikit.widget.listener

import android.view.View
import com.welsato.android.h.parent.R

// 限制连续点击
class AntiShakeClickListener @JvmOverloads constructor(
    listener: View.OnClickListener,
    private val tagId: Int = R.id.last_click_time,
    private val isGlobal: Boolean = false
) : View.OnClickListener {

    private val innerListener: View.OnClickListener = listener

    override fun onClick(v: View) {
        if (isGlobal) {
            if (isValidClick()) {
                innerListener.onClick(v)
            }
        } else {
            if (isValidClick(v, tagId = tagId)) {
                innerListener.onClick(v)
            }
        }
    }

    companion object {
        @JvmField
        var globalLastClickTime = 0L

        @JvmStatic
        @JvmOverloads
        fun isValidClick(target: View, interval: Long = 500L, tagId: Int = R.id.last_click_time): Boolean {
            val currentTime = System.currentTimeMillis()
            // A missing tag reads as 0, so the first click passes, and only accepted clicks store
            // their time.
            val lastClickTime = target.getTag(tagId) as? Long ?: 0L

            return (currentTime - lastClickTime > interval).also {
                if (it) target.setTag(tagId, currentTime)
            }
        }

        @JvmStatic
        fun isValidClick(): Boolean {
            val now = System.currentTimeMillis()
            // The time is stored even when the click is rejected, so taps less than 500 ms apart
            // keep being dropped.
            return (now - globalLastClickTime >= 500L).also {
                globalLastClickTime = now
            }
        }
    }
}
