/*
 * Runs plugin actions. In plugin mode, an action whose plugin is already installed succeeds at
 * once; otherwise the action is parked in pendingActions and a download is requested from the
 * downloader. The downloader's listener callbacks then show a loading dialog, follow progress, and
 * finally initialise the plugin service and resolve the parked action. Outside plugin mode the
 * service is initialised directly. init() must run first so that the download callbacks reach this
 * object.
 */
package com.welsato.parent.module.plugin.manager.action

import androidx.lifecycle.LifecycleOwner
import com.welsato.common.base.log.HLogger
import com.welsato.common.thread.HSchedulers
import com.welsato.common.ui.lifecycle.bindObservableLifeCycle
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.track.service.ServiceTracker
import com.welsato.parent.module.plugin.manager.MainThreadRunner
import com.welsato.parent.module.plugin.manager.PluginModeChecker
import com.welsato.parent.module.plugin.manager.config.apiClass
import com.welsato.parent.module.plugin.manager.adapter.morpheus.PluginDownloadListener
import com.welsato.parent.module.plugin.manager.adapter.morpheus.PluginDownloader
import com.welsato.parent.module.plugin.manager.api.action.PluginAction
import com.welsato.parent.module.plugin.manager.api.model.Plugin
import com.welsato.parent.module.plugin.manager.dialog.PluginLoadingDialog
import io.reactivex.Observable
import java.util.EnumMap

internal class ActionExecutor(
    private val callback: PluginDownloader?
) : PluginDownloadListener {
    /**
     * Holds at most one action per plugin. A second download request for the same plugin
     * overwrites the earlier action, which is then never resolved here.
     */
    private val pendingActions = EnumMap<Plugin, PluginAction>(Plugin::class.java)
    /**
     * Last logged percent per plugin. It is set to 0 when a download is requested, and progress is
     * logged only for plugins that have an entry.
     */
    private val downloadPercents = EnumMap<Plugin, Float>(Plugin::class.java)
    private val dialogManager = PluginLoadingDialog()

    fun init() {
        // Does nothing when there is no downloader.
        MainThreadRunner.runOnMainThread {
            callback?.setListener(this)
        }
    }

    fun execute(action: PluginAction) {
        MainThreadRunner.runOnMainThread {
            HLogger.tag("plugin-manager").d("ActionExecutor.execute() plugin = ${action.plugin}")

            // Tells the tracker whether the action resolved at once. The value is false for a
            // download or a null downloader. Outside plugin mode it stays true even if the later
            // async init fails, because tracking runs before that result arrives.
            var isSuccess = true

            if (PluginModeChecker.isPluginMode()) {
                HLogger.tag("plugin-manager").d("ActionExecutor.execute() in plugin mode")

                isSuccess = callback?.let { callback ->
                    if (callback.isPluginInstalled(action.plugin)) {
                        HLogger.tag("plugin-manager").d("ActionExecutor.execute() ${action.plugin} already installed")
                        action.invokeSuccess()
                        true
                    } else {
                        HLogger.tag("plugin-manager").d("ActionExecutor.execute() download and install ${action.plugin} immediately")
                        // The action is stored before the download starts so that
                        // onDownloadRequested and onInstalled can find it.
                        pendingActions[action.plugin] = action
                        callback.downloadAndInstallImmediately(action.plugin)
                        false
                    }
                } ?: false
            } else {
                HLogger.tag("plugin-manager").d("ActionExecutor.execute() not in plugin mode")
                // No download here: the service is initialised, and an init error cancels the
                // action.
                createInstallObservable(action.plugin)
                    .observeOn(HSchedulers.main())
                    .subscribe({
                        HLogger.tag("plugin-manager").d("ActionExecutor.execute() init successful plugin = [${action.plugin}]")
                        action.invokeSuccess()
                    }, { e ->
                        HLogger.tag("plugin-manager").e(e) { "ActionExecutor.execute() init failed plugin = [${action.plugin}]" }
                        action.invokeCancel()
                    })
            }
            ServiceTracker.trackPlugin(action.plugin.apiClass, isSuccess)
        }
    }

    override fun onDownloadRequested(plugin: Plugin) {
        MainThreadRunner.runOnMainThread {
            HLogger.tag("plugin-manager").d("ActionExecutor.onDownloadStart()  plugin = [${plugin}]")

            // If the action has no activity, no dialog is shown and the action stays pending until
            // install or failure.
            pendingActions[plugin]?.let {
                val activity = it.getActivity()
                if (activity != null) {
                    // show returns whether the dialog appeared. Closing the dialog removes the
                    // pending action, so a later install will not call invokeSuccess on it. A
                    // failed show also drops the action without any callback.
                    if (dialogManager.show(plugin, activity) {
                            pendingActions.remove(plugin)
                            it.invokeDialogClose()
                        }) {
                        HLogger.tag("plugin-manager").d("ActionExecutor.onDownloadStart() tryShowDialog successful")
                    } else {
                        pendingActions.remove(plugin)
                        HLogger.tag("plugin-manager").d("ActionExecutor.onDownloadStart() tryShowDialog failed")
                    }
                }
            }
            downloadPercents[plugin] = 0f
        }
    }

    override fun onDownloadProgress(plugin: Plugin, percent: Float) {
        MainThreadRunner.runOnMainThread {
            // Only log progress in steps of 5 percent
            downloadPercents[plugin]?.let {
                // For example, with 0 stored, 7.3 exceeds 5 and stores 5.0. Then 10.2 exceeds 10
                // and stores 10.0, while exactly 10.0 does not log.
                if (percent > it + 5) {
                    downloadPercents[plugin] = ((percent / 5).toInt() * 5 * 1.0f)
                    HLogger.tag("plugin-manager").d("ActionExecutor.onDownloading()  plugin = [${plugin}] percent = ${downloadPercents[plugin]}")
                }
            }
            // The dialog receives the unrounded percent on every call.
            dialogManager.updateProgress(plugin, percent)
        }
    }

    override fun onInstalled(plugin: Plugin) {
        // Unlike the other callbacks, this is not wrapped in MainThreadRunner; only the results
        // are observed on the main thread.
        HLogger.tag("plugin-manager").d("ActionExecutor.onInstallSuccess()  plugin = [${plugin}]")
        createInstallObservable(plugin)
            .observeOn(HSchedulers.main())
            .subscribe({
                HLogger.tag("plugin-manager").d("ActionExecutor.onInstallSuccess() init successful plugin = [${plugin}]")
                // Both outcomes dismiss the dialog, resolve any pending action and resume
                // downloads; only the action callback differs.
                dialogManager.dismiss(plugin)
                pendingActions[plugin]?.let { action ->
                    pendingActions.remove(plugin)
                    action.invokeSuccess()
                }
                callback?.resumeDownloads()
            }, { e ->
                HLogger.tag("plugin-manager").e(e) { "ActionExecutor.onInstallSuccess() init failed plugin = [${plugin}]" }
                dialogManager.dismiss(plugin)
                pendingActions[plugin]?.let { action ->
                    pendingActions.remove(plugin)
                    action.invokeCancel()
                }
                callback?.resumeDownloads()
            })
    }

    /**
     * Unlike onInstalled, a failure does not call resumeDownloads.
     */
    override fun onFailed(plugin: Plugin) {
        MainThreadRunner.runOnMainThread {
            HLogger.tag("plugin-manager").d("ActionExecutor.onInstallFail()  plugin = [${plugin}]")
            dialogManager.dismiss(plugin)
            pendingActions[plugin]?.let {
                pendingActions.remove(plugin)
                it.invokeCancel()
            }
        }
    }

    /**
     * Nothing runs until subscription. Each subscription calls service.init() once, then emits a
     * single Unit and completes; a thrown init error reaches the error handler.
     */
    private fun createInstallObservable(plugin: Plugin): Observable<Unit> {
        val service = load(plugin.apiClass)

        var observable = Observable.create<Unit> { observer ->
            service.init()
            observer.onNext(Unit)
            observer.onComplete()
        }

        // Without subscribeOn, init runs on whichever thread subscribes.
        if (!service.mustInitInMainThread()) {
            observable = observable.subscribeOn(HSchedulers.io())
        }

        // The lifecycle binding applies only when a pending action exists and its activity is a
        // LifecycleOwner.
        val owner = pendingActions[plugin]?.getActivity() as? LifecycleOwner
        if (owner != null) {
            observable = observable.bindObservableLifeCycle(owner)
        }
        return observable
    }
}
