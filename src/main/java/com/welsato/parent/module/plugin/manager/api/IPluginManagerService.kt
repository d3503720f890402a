/*
 * Declares the plugin manager's contract: setup hooks, a download schedule, a settings-fetched
 * signal, and running a configured action for one plugin.
 */
package com.welsato.parent.module.plugin.manager.api

import android.app.Application
import com.welsato.parent.module.plugin.manager.api.action.PluginAction
import com.welsato.parent.module.plugin.manager.api.model.Plugin

interface IPluginManagerService {
    fun initActionExecutor()

    fun initMira(application: Application)

    fun initClaymoreServiceLoader()

    fun initMorpheus()

    fun startMira()

    fun scheduleDownload()

    fun notifySettingsFetched()

    /**
     * block runs with a PluginAction receiver, so callers attach callbacks and a dialog activity
     * through the extension functions.
     */
    fun executeAction(plugin: Plugin, block: PluginAction.() -> Unit)
}
