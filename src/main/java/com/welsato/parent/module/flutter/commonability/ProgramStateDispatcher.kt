/*
 * Broadcasts a native program-state notification to every FlutterCommonChannel found in
 * ServiceRegistry.binaryMessageMap, running the scan and the sends on the main dispatcher so that
 * the caller returns at once.
 */
package com.welsato.parent.module.flutter.commonability

import com.welsato.parent.module.flutter.channel.FlutterCommonChannel
import com.welsato.parent.module.flutter.channel.ServiceRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ProgramStateDispatcher {

    private val programStateEvents = mutableListOf("program_state_change")

    fun dispatchProgramState(event: String?, info: Map<String, Any>?) {
        CoroutineScope(Dispatchers.Main).launch {
            val uikitChannels = mutableListOf<FlutterCommonChannel>()
            ServiceRegistry.assertMainThread()
            ServiceRegistry.binaryMessageMap.values.forEach { map ->
                if (map.containsKey(FlutterCommonChannel::class.java)) {
                    uikitChannels.add(map[FlutterCommonChannel::class.java] as FlutterCommonChannel)
                }
            }
            uikitChannels.forEach {
                // A null event is sent as an empty string and null info as an empty map, so
                // channels never receive null.
                it.sendNativeNotification(event ?: "", info ?: emptyMap())
            }
        }
    }
}
