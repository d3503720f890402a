/*
 * Implements IDebugPanelService by opening the debug panel, but only on builds where ChannelUtil
 * allows debugging.
 */
package com.welsato.parent.module.debugpanel

import android.content.Context
import androidx.annotation.Keep
import com.welsato.common.base.ChannelUtil
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.debugpanel.api.IDebugPanelService
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@Keep
@ClaymoreImpl
class DebugPanelServiceImpl : IDebugPanelService {
    override fun startDebugPanel(context: Context) {
        if (PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false,
                        5328).isSupported) {
            return
        }
        // When isDebugEnable returns false the call does nothing, so callers need no check of
        // their own.
        if (ChannelUtil.isDebugEnable(context)) {
            NewDebugPanelActivity.start(context)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
