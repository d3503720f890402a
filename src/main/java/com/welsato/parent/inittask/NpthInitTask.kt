/*
 * Moves NpthInit setup off the calling thread. run() hands NpthRunnable to HThreadPool, and the
 * runnable initializes NpthInit with the app and base contexts. In the main process it also
 * registers GodzillaHelper exceptions.
 */
package com.welsato.parent.inittask

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.lego.init.model.BaseTask
import com.bytedance.lego.init.util.Lego
import com.welsato.common.base.npth.NpthInit
import com.welsato.parent.getAppContext
import com.welsato.parent.getBaseContext
import com.welsato.parent.module.basebiz.godzilla.GodzillaHelper
import com.welsato.parent.module.basebiz.thread.HThreadPool
import com.ss.android.common.util.ProcessUtils

class NpthInitTask : BaseTask() {
    override fun run() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 10222).isSupported) return
        HThreadPool.addTask(NpthRunnable)
    }

    /**
     * A singleton object, so each run() submits the same instance; it has its own patchRedirect,
     * separate from the task's.
     */
    private object NpthRunnable : Runnable {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        override fun run() {
            if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 10221).isSupported) return
            NpthInit.init(getAppContext(Lego.APP), getBaseContext(Lego.APP), true)
            // Other processes get NpthInit but skip the exception registration.
            if (ProcessUtils.isMainProcess(getAppContext(Lego.APP))) {
                GodzillaHelper.registerExceptions()
            }
        }
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
