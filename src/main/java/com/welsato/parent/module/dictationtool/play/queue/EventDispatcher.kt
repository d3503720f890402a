/*
 * Moves Event objects from a blocking queue onto a Handler. postEvent puts events into eventQueue
 * from any caller's thread. execute starts a loop on an HExecutors io thread, which takes events
 * in queue order and sends each one as a Message, with `what` copied from the event and `obj` set
 * to the event itself. The running flag is volatile so the loop sees writes made by other threads.
 */
package com.welsato.parent.module.dictationtool.play.queue

import android.os.Handler
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger
import com.welsato.common.thread.HExecutors
import java.util.concurrent.LinkedBlockingQueue

/**
 * tag, eventQueue and handler must be set before postEvent or execute, or reading them throws.
 */
class EventDispatcher {
    lateinit var tag: String

    lateinit var eventQueue: LinkedBlockingQueue<Event>

    @Volatile
    var running: Boolean = false

    lateinit var handler: Handler

    fun postEvent(event: Event) {
        if (PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 16514).isSupported) {
            return
        }
        HLogger.tag(tag).d {
            "EventDispatcher postEvent eventAction:${event.what} size:${eventQueue.size}"
        }
        // put waits only if the queue was built with a capacity and is full; otherwise it returns
        // at once.
        eventQueue.put(event)
    }

    fun execute() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16512).isSupported) {
            return
        }
        running = true
        HLogger.tag(tag).d {
            "EventDispatcher execute execute:${running}"
        }
        HExecutors.io().execute("EventDispatcher") {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16508).isSupported) {
                return@execute
            }
            while (running) {
                HLogger.tag(tag).d {
                    "EventDispatcher execute begin"
                }
                // take blocks until an event arrives, so an empty queue parks the io thread
                // instead of spinning. running is only rechecked after each take returns and the
                // message is sent.
                val event = eventQueue.take()
                val obtainMessage = handler.obtainMessage()
                obtainMessage.what = event.what
                obtainMessage.obj = event
                handler.sendMessage(obtainMessage)
                HLogger.tag(tag).d {
                    "EventDispatcher execute end eventAction:${event.what}"
                }
            }
        }
    }

    object StopLog : () -> String {
        override fun invoke(): String {
            return "EventDispatcher stop "
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
