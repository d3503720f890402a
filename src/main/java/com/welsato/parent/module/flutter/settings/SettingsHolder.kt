/*
 * Owns the single SettingsStore, registering it with SettingsManager when the object is first used
 * so the store receives updates. It also pushes the store's full settings map to every Flutter
 * messenger that has a SettingsChannel.
 */
package com.welsato.parent.module.flutter.settings

import com.bytedance.news.common.settings.SettingsManager
import com.welsato.parent.module.flutter.channel.ServiceRegistry
import com.welsato.parent.module.flutter.channel.SettingsChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object SettingsHolder {
    private val store: SettingsStore = SettingsStore()

    init {
        SettingsManager.registerListener(store, true)
    }

    fun getStore() = store

    // 将最新的全部设置推送给所有已注册的 Flutter 设置通道
    fun refresh() {
        // The map is built on the calling thread; only the channel calls switch to Main, where
        // assertMainThread is checked.
        val data = store.getAllSettings()
        CoroutineScope(Dispatchers.Main).launch {
            ServiceRegistry.assertMainThread()
            // Each value is a map keyed by channel class; messengers without a SettingsChannel are
            // skipped.
            ServiceRegistry.binaryMessageMap.values
                .filter { it.containsKey(SettingsChannel::class.java) }
                .map { it[SettingsChannel::class.java] as SettingsChannel }
                .forEach {
                    it.setAllSettings(data)
                }
        }
    }
}
