/*
 * Declares two boolean checks: one for any View, one only for ViewGroups.
 */
package com.welsato.parent.module.commonui.uicheck

import android.view.View
import android.view.ViewGroup

interface IUiCheckStrategy {
    fun isUIComponents(view: View): Boolean
    fun needDFS(view: ViewGroup): Boolean
}
