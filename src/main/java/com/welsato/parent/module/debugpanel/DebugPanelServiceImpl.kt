package com.welsato.parent.module.debugpanel

import android.content.Context
import androidx.annotation.Keep
import com.welsato.common.base.ChannelUtil
import com.welsato.parent.module.debugpanel.api.DebugPanelService
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@Keep
class DebugPanelServiceImpl : DebugPanelService {
    override fun startDebugPanel(context: Context) {
        if (PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false,
                        5328).isSupported) {
            return
        }
        // Outside debug-enabled channels the call does nothing and no panel opens.
        if (ChannelUtil.isDebugEnable(context)) {
            NewDebugPanelActivity.launch(context)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
