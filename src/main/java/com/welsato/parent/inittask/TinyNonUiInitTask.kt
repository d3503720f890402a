/*
 * Non-UI startup task that, after the hotfix proxy check, gets the application, runs the late
 * stage of NpthInit and then passes the application to AppStartupHook.onAppCreate.
 */
package com.welsato.parent.inittask

import android.app.Application
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.lego.init.model.BaseTask
import com.bytedance.lego.init.util.ContextHolder
import com.welsato.common.base.npth.NpthInit
import com.welsato.parent.getAppContext
import com.welsato.parent.module.basebiz.startup.AppStartupHook

class TinyNonUiInitTask : BaseTask() {
    override fun run() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                quickRedirect,
                false,
                10266
            ).isSupported
        ) return
        val app: Application = ContextHolder.context.getAppContext()
        // The two calls run in this fixed order on the task's thread, so the startup hook runs
        // only after NpthInit.lateInit has returned.
        NpthInit.lateInit()
        AppStartupHook.onAppCreate(app)
    }

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
