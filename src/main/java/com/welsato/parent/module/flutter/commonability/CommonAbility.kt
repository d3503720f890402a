package com.welsato.parent.module.flutter.commonability

import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.flutter.channel.EhUikitChannel
import com.welsato.parent.module.flutter.channel.ServiceRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object CommonAbility {
    fun init() {
    }

    fun updateLifecycle(uniqueId: String, visible: Boolean) {
        // Posted to Dispatchers.Main, so the registry is read on the main thread and this returns
        // before any channel updates.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val event = if (visible) "page_appear" else "page_disappear"
                val uikitChannels = mutableListOf<EhUikitChannel>()
                ServiceRegistry.assertMainThread()
                ServiceRegistry.binaryMessageMap.values.forEach { map ->
                    if (map.containsKey(EhUikitChannel::class.java)) {
                        uikitChannels.add(map[EhUikitChannel::class.java] as EhUikitChannel)
                    }
                }
                uikitChannels.forEach {
                    it.updateLifecycleState(uniqueId, event)
                }
            } catch (e: Exception) {
                HLogger.tag("flutter-common").e(e) { "CommonAbility.updateLifecycle: " }
            }
        }
    }
}
