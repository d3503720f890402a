/*
 * Shows and hides one guide bubble above an anchor view. The shown flag makes repeated show or
 * hide calls do nothing.
 */
package com.welsato.parent.module.homeworksubmit.center

import android.content.Context
import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.ui.utils.UIUtils
import com.welsato.parent.module.basebiz.widget.NewUserGuideBar

class TapReadGuideHelper(context: Context) {

    private var shown: Boolean = false
    /**
     * Built on first access from whatever anchor is set at that moment, so later setAnchorView
     * calls do not move an existing bubble.
     */
    private val firstGuideBubble: NewUserGuideBar by lazy {
        NewUserGuideBar.newBuilder()
            .anchorView(anchorView)
            .content(context.getString(R.string.homeworksubmit_tap_read_guide_bubble_hint))
            .direction(NewUserGuideBar.Direction.UP)
            .offsetY(-UIUtils.dp2px(context, 20f))
            .build()
    }
    /**
     * Must be set before the first showFirstGuideBubble; otherwise building the bubble reads it
     * uninitialized and throws.
     */
    private lateinit var anchorView: View

    fun setAnchorView(view: View) {
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 21603).isSupported) {
            return
        }
        anchorView = view
    }

    fun showFirstGuideBubble() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 21605).isSupported) {
            return
        }
        // Only the first show after a hide displays the bubble again.
        if (!shown) {
            shown = true
            firstGuideBubble.show()
        }
    }

    fun hideFirstGuideBubble() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 21601).isSupported) {
            return
        }
        // Skipping when not shown also avoids building the bubble just to hide it.
        if (shown) {
            firstGuideBubble.hide()
            shown = false
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
