/*
 * Starts the AliveMonitorStarter monitor with the Application context when run is called,
 * returning early without starting it when PatchProxy reports the call as supported.
 */
package com.welsato.parent.inittask

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.lego.init.model.d_2
import com.bytedance.lego.init.util.c_2
import com.welsato.parent.getAppContext
import com.welsato.parent.module.push.AliveMonitorStarter

class AliveManagerInitTask : d_2() {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 10168).isSupported) return
        AliveMonitorStarter.startMonitor(getAppContext(c_2.b))
    }
}
