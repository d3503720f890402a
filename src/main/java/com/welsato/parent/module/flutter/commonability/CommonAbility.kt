/*
 * Fans a page visibility change out to every registered UikitChannel: the call moves to the main
 * dispatcher, scans each map in ServiceRegistry.binaryMessageMap and forwards a page_appear or
 * page_disappear event with the page id.
 */
package com.welsato.parent.module.flutter.commonability

import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.flutter.channel.UikitChannel
import com.welsato.parent.module.flutter.channel.ServiceRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object CommonAbility {
    fun init() {
    }

    fun updateLifecycle(uniqueId: String, visible: Boolean) {
        // The work is launched rather than run inline, so the method returns before any channel is
        // notified; an exception inside is logged, not rethrown.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val event = if (visible) "page_appear" else "page_disappear"
                val uikitChannels = mutableListOf<UikitChannel>()
                ServiceRegistry.assertMainThread()
                ServiceRegistry.binaryMessageMap.values.forEach { map ->
                    if (map.containsKey(UikitChannel::class.java)) {
                        uikitChannels.add(map[UikitChannel::class.java] as UikitChannel)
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
