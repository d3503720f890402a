/*
 * Contract for opening the debug panel from a given Context.
 */
package com.welsato.parent.module.debugpanel.api

import android.content.Context

interface IDebugPanelService {
    /**
     * 打开调试 debug 面板
     */
    fun startDebugPanel(context: Context)
}
