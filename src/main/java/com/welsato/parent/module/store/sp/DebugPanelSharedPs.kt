package com.welsato.parent.module.store.sp

import com.welsato.parent.module.basebiz.store.sp.DebugPanelSharedPs as DebugPanelPrefs

/** The debug panel's switches that the components tier reads, from the debug panel's store. */
object DebugPanelSharedPs {
    @JvmStatic
    fun isHierarchyReview(): Boolean = DebugPanelPrefs.isHierarchyReview
}
