/*
 * Keeps a registry of which inbox payload types have at least one subscriber and uses it to decide
 * whether a payload is forwarded to Flutter. Subscribers are stored only as identity hash codes,
 * so register and unregister must be called with the same object and type list. When a payload's
 * type is registered, dispatch moves to the main thread and delivers the payload to every
 * FlutterCommonChannel found in ServiceRegistry.binaryMessageMap, not to the subscribers
 * themselves.
 */
package com.welsato.parent.module.flutter.inbox

import com.welsato.h.inbox_payload.proto.PB_InboxPayload
import com.welsato.parent.module.basebiz.ext.putIfAbsentSafe
import com.welsato.parent.module.flutter.channel.FlutterCommonChannel
import com.welsato.parent.module.flutter.channel.ServiceRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object InboxPayloadDispatcher {
    // payload type -> identity hash codes of the subscribers interested in it
    private val typeSubscribers = mutableMapOf<Int, MutableSet<Int>>()

    fun register(types: List<Int>, subscriber: Any?) {
        // System.identityHashCode returns 0 for null, so all null subscribers share one entry.
        val identity = System.identityHashCode(subscriber)
        types.forEach {
            // Because each type holds a set, registering the same subscriber twice leaves one
            // entry, and one unregister call removes it.
            typeSubscribers.putIfAbsentSafe(it, HashSet()).add(identity)
        }
    }

    fun unregister(types: List<Int>, subscriber: Any?) {
        val identity = System.identityHashCode(subscriber)
        types.forEach {
            typeSubscribers[it]?.let { set ->
                set.remove(identity)
                // Dropping the emptied key keeps the check in dispatch true only while a type
                // still has a subscriber.
                if (set.isEmpty()) {
                    typeSubscribers.remove(it)
                }
            }
        }
    }

    fun dispatch(inboxPayload: PB_InboxPayload.InboxPayload) {
        if (typeSubscribers.keys.contains(inboxPayload.type)) {
            // Forward the payload to every registered common channel on the main thread
            CoroutineScope(Dispatchers.Main).launch {
                ServiceRegistry.assertMainThread()
                val channels = arrayListOf<FlutterCommonChannel>()
                // Each map value is checked for a FlutterCommonChannel entry; values without one
                // are skipped, so zero channels means nothing is delivered.
                ServiceRegistry.binaryMessageMap.values.forEach {
                    if (it.containsKey(FlutterCommonChannel::class.java)) {
                        channels.add(it[FlutterCommonChannel::class.java] as FlutterCommonChannel)
                    }
                }
                channels.forEach {
                    it.receiveInbox(inboxPayload.type, inboxPayload.subType, inboxPayload.paramKVs)
                }
            }
        }
    }
}
