/*
 * Startup task that initializes the plugin framework through IPluginManagerService.initMira with
 * the application context.
 */
package com.welsato.parent.inittask

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.lego.init.model.BaseTask
import com.bytedance.lego.init.util.Lego
import com.welsato.parent.getAppContext
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.plugin.manager.api.IPluginManagerService

class MiraInstallTask : BaseTask() {
    override fun run() {
        // When PatchProxy reports the call as supported, initMira is skipped.
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 10219).isSupported) return
        load(IPluginManagerService::class.java).initMira(getAppContext(Lego.APP))
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
