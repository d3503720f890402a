/*
 * Empty IDebugPanelService implementation: startDebugPanel ignores the context and opens nothing.
 */
package com.welsato.parent.module.debugpanel.api

import android.content.Context

import com.bytedance.i18n.claymore.ClaymoreNoop

@ClaymoreNoop
class DebugPanelServiceImplNoop : IDebugPanelService {
    override fun startDebugPanel(context: Context) {
    }
}
