/*
 * Implements IPluginManagerService with empty bodies, so every call returns at once with no
 * effect.
 */
package com.welsato.parent.module.plugin.manager.api

import android.app.Application
import com.bytedance.i18n.claymore.ClaymoreNoop
import com.welsato.parent.module.plugin.manager.api.action.PluginAction
import com.welsato.parent.module.plugin.manager.api.model.Plugin

@ClaymoreNoop
class PluginManagerServiceNoop : IPluginManagerService {
    override fun initActionExecutor() {}

    override fun initMira(application: Application) {}

    override fun initClaymoreServiceLoader() {}

    override fun initMorpheus() {}

    override fun startMira() {}

    override fun scheduleDownload() {}

    override fun notifySettingsFetched() {}

    /**
     * The block is never run, so no PluginAction is built and any success, cancel or dialog
     * callbacks it would set never fire.
     */
    override fun executeAction(plugin: Plugin, block: PluginAction.() -> Unit) {

    }
}
