/*
 * Initializes HPath with the application context and a LoggerAdapter, then starts
 * FreeSpaceMonitor.
 */
package com.welsato.parent.inittask

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.hpath.FreeSpaceMonitor
import com.bytedance.lego.init.model.BaseTask
import com.bytedance.lego.init.util.Lego
import com.welsato.common.store.LoggerAdapter
import com.welsato.parent.getAppContext
import com.welsato.parent.module.basebiz.store.HPath

class PathInitTask : BaseTask() {
    override fun run() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 10223).isSupported) return
        // One adapter instance fills both parameters that HPath.init expects.
        val loggerImpl = LoggerAdapter()
        HPath.init(getAppContext(Lego.APP), loggerImpl, loggerImpl)
        // Started in the same call, right after HPath.init returns.
        FreeSpaceMonitor.start()
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
