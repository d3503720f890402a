/*
 * Filters the mini-app title menu so that only items whose b() value appears in a four-name list
 * are kept, in the order they arrive in menuItems. A PatchProxy check runs first and can supply
 * the list instead.
 */
package com.welsato.parent.module.miniapp.menu

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.tt.miniapp.titlemenu.BdpMenuItem
import com.tt.miniapp.titlemenu.BdpMenuService

class BdpHostMenuService : BdpMenuService {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun createMenuItems(
        bdpAppContext: BdpAppContext,
        menuItems: MutableList<BdpMenuItem<BdpAppContext>>?
    ): MutableList<BdpMenuItem<BdpAppContext>> {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(
                bdpAppContext,
                menuItems
        ), this, changeQuickRedirect, false, 24242)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as MutableList<BdpMenuItem<BdpAppContext>>
        }
        // 只保留 sCorrretMenuOrder 中列出的菜单项
        val result = mutableListOf<BdpMenuItem<BdpAppContext>>()
        // A null menuItems yields an empty list. Duplicates pass through, and the input list is
        // left unmodified.
        menuItems?.forEach {
            if (sCorrretMenuOrder.contains(it.b())) {
                result.add(it)
            }
        }
        return result
    }

    /**
     * This array decides only membership, not order: the output keeps the input's order. It is
     * initialised at construction, before any call to createMenuItems.
     */
    private val sCorrretMenuOrder =  arrayOf(
            "v_consonle",
            "restart_mini_app",
            "settings",
            "about"
    )
}
