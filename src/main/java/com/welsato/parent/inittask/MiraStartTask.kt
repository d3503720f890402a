/*
 * Startup task that starts the plugin framework and its loaders through IPluginManagerService in a
 * fixed order.
 */
package com.welsato.parent.inittask

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.lego.init.model.BaseTask
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.plugin.manager.api.IPluginManagerService

class MiraStartTask : BaseTask() {
    override fun run() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 10220).isSupported) return
        load(IPluginManagerService::class.java).apply {
            // Same sequence as MiniappInitTask.startMiniappServices, plus scheduleDownload at the
            // end.
            startMira()
            initMorpheus()
            initClaymoreServiceLoader()
            initActionExecutor()
            scheduleDownload()
        }
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
