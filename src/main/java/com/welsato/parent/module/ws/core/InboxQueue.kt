/*
 * Buffers payloads and hands them to the dispatcher on the main thread, one every 100 ms, in
 * arrival order. Two indexes filter duplicates: receivedIndex when a payload is enqueued and
 * lastSentIndex when it is dispatched. Index -1 passes both filters and never moves either index.
 */
package com.welsato.parent.module.ws.core

import com.welsato.common.base.log.HLogger
import com.welsato.common.thread.HExecutors
import com.welsato.h.inbox_payload.proto.PB_InboxPayload
import com.welsato.h.inbox_payload.proto.PB_InboxPayload.InboxPayload
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Inbox queue caches payloads and dispatches them in cursor order.
 */
class InboxQueue {

    private val payloadHandler = InboxDispatcher()
    val pending: Queue<InboxPayload> = ConcurrentLinkedQueue()

    private var receivedIndex: Long = -1
    private var lastSentIndex: Long = -1

    fun receive(payloads: List<InboxPayload>) {
        HLogger.tag("module-ws").i { "InboxQueue.receive payload num: ${payloads.size}" }
        for (payload in payloads) {
            // Example: with receivedIndex 5, payloads 4, 6 and 7 enqueue only 6 and 7, and
            // receivedIndex becomes 7.
            if (payload.isNewer(receivedIndex)) {
                pending.offer(payload)
            }
        }
        // Only the last payload of the batch can raise receivedIndex, and an empty batch schedules
        // no send.
        payloads.lastOrNull()?.also {
            if (it.index > receivedIndex) {
                receivedIndex = it.index
            }
            HLogger.tag("module-ws").i { "InboxQueue.sendInboxInMainThread, queue size: ${pending.size}" }
            scheduleSend()
        }
    }

    fun clear() {
        receivedIndex = -1
        lastSentIndex = -1
        pending.clear()
    }

    private fun scheduleSend() {
        // Each tick dispatches at most one payload and reposts itself while the queue is not
        // empty; every receive starts its own chain.
        HExecutors.main().postDelayed({
            sendNext()
            if (pending.isNotEmpty()) {
                scheduleSend()
            }
        }, 100)
    }

    private fun sendNext() {
        pending.poll()?.also {
            if (it.isNewer(lastSentIndex)) {
                payloadHandler.dispatch(it)
                // Only positive indexes advance lastSentIndex, so a -1 payload never blocks later
                // ones.
                it.index?.takeIf { it > 0 }?.also {
                    lastSentIndex = it
                }
            }
        }
    }

    private fun PB_InboxPayload.InboxPayload.isNewer(cursor: Long) =
        index > cursor || index == -1L
}
