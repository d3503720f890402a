/*
 * Starts Echometer monitoring on every run. It installs UETool only in the main process, when
 * ChannelUtil.isDebugEnable is true and the saved UETool switch is on. run calls initMonitor first
 * and initUEToolIfDebug second, both with the same Application.
 */
package com.welsato.parent.inittask

import android.app.Application
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.lego.init.model.d_2
import com.bytedance.lego.init.util.c_2
import com.welsato.common.base.ChannelUtil
import com.welsato.parent.getAppContext
import com.welsato.parent.module.basebiz.monitor.EchometerHelper
import com.welsato.parent.module.basebiz.store.sp.DebugPanelSharedPs
import com.ss.android.common.util.ProcessUtils
import debug.ui.uetool.UEToolInstaller

class DebugToolTask : d_2() {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 10184).isSupported) return
        val application = getAppContext(c_2.b)
        initMonitor(application)
        initUEToolIfDebug(application)
    }

    /**
     * Monitoring has no process or debug checks, unlike the UETool step.
     */
    private fun initMonitor(application: Application) {
        if (PatchProxy.proxy(arrayOf<Any>(application), this, quickRedirect, false, 10185).isSupported) return
        EchometerHelper.initEchometer(application)
    }

    private fun initUEToolIfDebug(application: Application) {
        if (PatchProxy.proxy(arrayOf<Any>(application), this, quickRedirect, false, 10186).isSupported) return
        // All three conditions must hold; for example, a debug-enabled app in a secondary process
        // skips installation even with isUEToolEnabled set.
        if (ProcessUtils.isMainProcess(application) && ChannelUtil.isDebugEnable(application)) {
            if (DebugPanelSharedPs.isUEToolEnabled) {
                UEToolInstaller.install()
            }
        }
    }
}
