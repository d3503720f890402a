package com.welsato.parent.module.commonui.uibase.layout

import android.app.Activity
import com.welsato.uikit.widget.layout.LayoutDebug

/** Outlines the views of an activity for layout review (LayoutDebug's inspector). */
object HierarchyLayout {
    @JvmStatic
    fun hierarchy(activity: Activity, review: Boolean) = LayoutDebug.Inspector.show(activity, review)
}
