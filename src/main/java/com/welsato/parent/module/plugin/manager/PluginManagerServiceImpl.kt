/*
 * Implements the plugin manager service by creating adapters, a download scheduler and an action
 * executor, kept in nullable fields that later calls read. Call order matters: initMira creates
 * the Morpheus adapter used by startMira, initMorpheus, scheduleDownload and initActionExecutor,
 * and scheduleDownload creates the scheduler that notifySettingsFetched notifies. Calls made
 * before the object they need exists do nothing, because of the safe calls. Most steps run only
 * through runInPluginMode, but initActionExecutor and executeAction do not check plugin mode. Each
 * method first lets PatchProxy.proxy take over and returns early when it reports isSupported.
 */
package com.welsato.parent.module.plugin.manager

import android.app.Application
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.plugin.manager.action.ActionExecutor
import com.welsato.parent.module.plugin.manager.adapter.claymore.ClaymoreAdapter
import com.welsato.parent.module.plugin.manager.adapter.morpheus.MorpheusAdapter
import com.welsato.parent.module.plugin.manager.api.IPluginManagerService
import com.welsato.parent.module.plugin.manager.api.action.PluginAction
import com.welsato.parent.module.plugin.manager.api.model.Plugin
import com.welsato.parent.module.plugin.manager.download.DownloadScheduler

/**
 * IPluginManagerService 的实现类
 */
@ClaymoreImpl
class PluginManagerServiceImpl : IPluginManagerService {

    /**
     * Set only by initMira in plugin mode and null until then, which makes the safe calls in
     * startMira, initMorpheus and scheduleDownload do nothing.
     */
    var miraMorpheusAdapter: MorpheusAdapter? = null
    var claymoreAdapter: ClaymoreAdapter? = null
    /**
     * Created by scheduleDownload, and only when the Morpheus adapter already exists.
     */
    internal var downloadScheduler: DownloadScheduler? = null
    private var actionExecutor: ActionExecutor? = null

    override fun initMira(application: Application) {
        if (PatchProxy.proxy(arrayOf(application), this, changeQuickRedirect, false, 23621).isSupported)
            return

        runInPluginMode {
            miraMorpheusAdapter = MorpheusAdapter(application).apply {
                initMira()
            }
        }
    }

    override fun startMira() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23623).isSupported)
            return

        runInPluginMode {
            miraMorpheusAdapter?.startMira()
        }
    }

    override fun initMorpheus() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23619).isSupported)
            return

        runInPluginMode {
            miraMorpheusAdapter?.initMorpheus()
        }
    }

    override fun initClaymoreServiceLoader() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23627).isSupported)
            return

        runInPluginMode {
            claymoreAdapter = ClaymoreAdapter().apply {
                registerLoaders()
            }
        }
    }

    override fun initActionExecutor() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23624).isSupported)
            return

        // This step is not gated by plugin mode, so if initMira has not run or plugin mode is off,
        // the executor is built with a null adapter.
        actionExecutor = ActionExecutor(miraMorpheusAdapter).apply {
            init()
        }
    }

    override fun scheduleDownload() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23626).isSupported)
            return

        runInPluginMode {
            miraMorpheusAdapter?.also { adapter ->
                downloadScheduler = DownloadScheduler(adapter).apply {
                    start()
                }
            }
        }
    }

    override fun executeAction(plugin: Plugin, block: PluginAction.() -> Unit) {
        if (PatchProxy.proxy(arrayOf(plugin, block), this, changeQuickRedirect, false, 23620).isSupported)
            return

        // If initActionExecutor has not run, no action is built or executed and block is never
        // invoked.
        actionExecutor?.also { executor ->
            val action = PluginAction(plugin).also { block(it) }
            executor.execute(action)
        }
    }

    override fun notifySettingsFetched() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23622).isSupported)
            return

        runInPluginMode {
            downloadScheduler?.notifySettingsReady()
        }
    }

    /**
     * Runs [block] only when plugin mode is enabled; returns null otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any?> runInPluginMode(block: () -> T): T? {
        // When the proxy reports isSupported, its result is cast to T without a check and block is
        // skipped, even in plugin mode.
        val result = PatchProxy.proxy(arrayOf(block), this, changeQuickRedirect, false, 23625)
        return if (result.isSupported) {
            result.result as T?
        } else {
            if (PluginModeChecker.isPluginMode()) {
                block()
            } else {
                null
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
