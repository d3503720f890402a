/*
 * Keeps each tab's iv_select image in step with the tab's selection. Selecting or reselecting a
 * tab marks it selected. Unselecting clears it.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv2

import android.widget.ImageView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.android.material.tabs.TabLayout
import com.welsato.android.h.parent.R

internal class TabSelectionListener : TabLayout.OnTabSelectedListener {
    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Reselection sets the same true state, so a repeated tap leaves the icon selected.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
        if (PatchProxy.proxy(
                arrayOf(tab), this, changeQuickRedirect, false, 19814
            ).isSupported
        ) return
        updateTabIcon(tab, true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        if (PatchProxy.proxy(
                arrayOf(tab), this, changeQuickRedirect, false, 19812
            ).isSupported
        ) return
        updateTabIcon(tab, false)
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        if (PatchProxy.proxy(
                arrayOf(tab), this, changeQuickRedirect, false, 19811
            ).isSupported
        ) return
        updateTabIcon(tab, true)
    }

    private fun updateTabIcon(tab: TabLayout.Tab, isChecked: Boolean) {
        // The Boolean is boxed as byte 1 or 0 in the PatchProxy argument array.
        if (PatchProxy.proxy(
                arrayOf(tab, (if (isChecked) 1 else 0).toByte()), this, changeQuickRedirect, false, 19813
            ).isSupported
        ) return
        // A tab with no custom view, or one lacking iv_select, is left untouched.
        val customView = tab.customView
        val checkedImage: ImageView? =
            customView?.findViewById(R.id.iv_select)
        checkedImage?.isSelected = isChecked
    }
}
