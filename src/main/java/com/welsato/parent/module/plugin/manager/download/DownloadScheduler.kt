/*
 * Decides when plugins are downloaded by turning three one-shot readiness signals (device id
 * obtained, settings ready, plugin list ready) into replaying subjects. start registers the
 * listeners that fire the device id and plugin signals, then subscribes the download paths; the
 * settings signal fires only when notifySettingsReady is called. Automatic plugins download once
 * the device id signal fires. For every Plugin value, the three signal observables go to its
 * strategy, and each emission that passes the not-installed check downloads that plugin. Errors
 * are only logged.
 */
package com.welsato.parent.module.plugin.manager.download

import com.welsato.common.DeviceIdGetListener
import com.welsato.common.DeviceIdHelper
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.plugin.manager.config.strategy
import com.welsato.parent.module.plugin.manager.adapter.morpheus.PluginDownloader
import com.welsato.parent.module.plugin.manager.api.model.Plugin

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.ReplaySubject
import io.reactivex.subjects.Subject

import java.util.concurrent.TimeUnit

/**
 * 负责插件下载时机的调度
 */
internal class DownloadScheduler(
        private val pluginController: PluginDownloader
) {
    companion object {
        private const val TAG = "plugin-manager"
    }

    /**
     * ReplaySubject replays its Unit and completion to later subscribers, so a signal that fires
     * before a subscription is still seen. Each subject gets one onNext followed by onComplete.
     */
    private var fetchDidSubject: Subject<Any> = ReplaySubject.create()
    private var fetchSettingsSubject: Subject<Any> = ReplaySubject.create()
    private var fetchPluginConfigSubject: Subject<Any> = ReplaySubject.create()

    fun start() {
        listenForDeviceId()
        downloadAutomaticPlugins()
        scheduleSelfControlledPlugins()
    }

    /**
     * 通知 settings 已经可以使用
     */
    fun notifySettingsReady() {
        // Once the subject has completed, RxJava ignores any later onNext and onComplete, so a
        // repeated call has no effect.
        fetchSettingsSubject.onNext(Unit)
        fetchSettingsSubject.onComplete()
    }

    private fun listenForDeviceId() {
        DeviceIdHelper.addDidListener(object : DeviceIdGetListener {
            override fun onDeviceIdGet(deviceId: String) {
                fetchDidSubject.onNext(Unit)
                fetchDidSubject.onComplete()
            }
        })
        // The device id and plugin signals are both registered here, before any subscription is
        // made in start.
        pluginController.whenPluginsReady({
            fetchPluginConfigSubject.onNext(Unit)
            fetchPluginConfigSubject.onComplete()
        })
    }

    private fun downloadAutomaticPlugins() {
        HLogger.tag(TAG).d("DownloadScheduler.downloadAutomaticPlugins()")
        // Subscribing after the signal has fired still triggers the download, because the subject
        // replays it.
        fetchDidSubject.subscribe({
            HLogger.tag(TAG).d("DownloadScheduler.downloadAutomaticPlugins() onNext()")
            pluginController.downloadAutomaticPlugins()
        }, AutomaticPluginsErrorConsumer)
    }

    private fun scheduleSelfControlledPlugins() {
        val observables = arrayOf(
                fetchDidObservable(),
                fetchSettingsObservable(),
                fetchPluginConfigObservable()
        )
        // The strategy decides how the three observables are combined for each plugin. The filter
        // runs at emission time, so a plugin installed by then is not downloaded.
        for (plugin in Plugin.values()) {
            val strategy = plugin.strategy
            HLogger.tag(TAG).d("DownloadScheduler.scheduleSelfControlledPlugins() plugin = [$plugin] strategy = [$strategy]")
            strategy.loadObservable(observables)
                    .filter {
                        !pluginController.isPluginInstalled(plugin)
                    }
                    .subscribe({
                        HLogger.tag(TAG).d("DownloadScheduler.scheduleSelfControlledPlugins() onNext() $plugin")
                        pluginController.downloadSelfControlledPlugin(plugin)
                    }, SelfControlledErrorConsumer)
        }
    }

    private fun fetchDidObservable(): Observable<Any> = fetchDidSubject
            .doOnNext(DidFetchConsumer)

    /**
     * Each subscription starts its own five-second timer. If settings arrive at 2 s, the real
     * signal passes. If they arrive at 7 s, the fallback has already emitted Unit at 5 s, and the
     * later signal is not used by that subscription.
     */
    private fun fetchSettingsObservable(): Observable<Any> = fetchSettingsSubject
            .doOnNext(SettingsFetchConsumer)
            .timeout(
                    5L, TimeUnit.SECONDS,
                    Observable.just(Unit).doOnNext(SettingsTimeoutConsumer),
            )

    private fun fetchPluginConfigObservable(): Observable<Any> = fetchPluginConfigSubject
            .doOnNext(PluginConfigFetchConsumer)

    private object DidFetchConsumer : Consumer<Any> {
        override fun accept(t: Any?) {
            HLogger.tag(TAG).d("DownloadScheduler.fetchDidObservable() onNext()")
        }
    }

    private object SettingsFetchConsumer : Consumer<Any> {
        override fun accept(t: Any?) {
            HLogger.tag(TAG).d("DownloadScheduler.fetchSettingsObservable() onNext()")
        }
    }

    private object PluginConfigFetchConsumer : Consumer<Any> {
        override fun accept(t: Any?) {
            HLogger.tag(TAG).d("DownloadScheduler.fetchPluginConfigObservable() onNext()")
        }
    }

    /**
     * RxJava passes a Throwable to onError, so the cast matches what subscribe delivers.
     */
    private object AutomaticPluginsErrorConsumer : Consumer<Any> {
        override fun accept(e: Any) {
            logError(e as Throwable)
        }

        private fun logError(t: Throwable) {
            HLogger.tag(TAG).e("DownloadScheduler.downloadAutomaticPlugins() onError()")
            HLogger.tag(TAG).e(t)
        }
    }

    private object SelfControlledErrorConsumer : Consumer<Any> {
        override fun accept(e: Any) {
            logError(e as Throwable)
        }

        private fun logError(t: Throwable) {
            HLogger.tag(TAG).e("DownloadScheduler.scheduleSelfControlledPlugins() onError()")
            HLogger.tag(TAG).e(t)
        }
    }

    /**
     * Runs only when the fallback emits, which marks that settings did not arrive within the
     * timeout.
     */
    private object SettingsTimeoutConsumer : Consumer<Any> {
        override fun accept(t: Any?) {
            HLogger.tag(TAG).d("DownloadScheduler.fetchSettingsObservable() timeout")
        }
    }
}
