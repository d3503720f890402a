/*
 * Moves events posted from any thread onto the main thread, in posting order. postEvent queues an
 * Event. execute starts a loop on an io executor that takes each event and sends it to a
 * main-looper Handler as a Message with the same what, and the Handler passes it to the
 * MessageHandler. stop clears the flag, wakes the loop and drops pending messages.
 */
package com.welsato.parent.module.play.queue

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.play.PlayLog
import com.welsato.parent.module.play.threads.ExecutorHolder
import java.util.concurrent.LinkedBlockingQueue

class EventDispatcher(private val handlerMessage: MessageHandler) {
    private val tag = "module-play"
    /**
     * Unbounded, so put in postEvent never waits for space, and events are dispatched in the order
     * they were posted.
     */
    private val eventQueue = LinkedBlockingQueue<Event>()

    private lateinit var handler: Handler

    init {
        initHandler()
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    private fun initHandler() {
        // As in every method here, a PatchProxy result marked isSupported replaces the body and
        // the method returns at once.
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 23597).isSupported) return
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                if (PatchProxy.proxy(arrayOf(msg), this, null, false, 23594).isSupported) return
                handlerMessage.onMessage(msg)
            }
        }
    }

    /**
     * Volatile because stop writes it on the caller's thread while the loop reads it on the
     * executor thread.
     */
    @Volatile
    private var running = false

    fun postEvent(event: Event) {
        if (PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 23596).isSupported) return
        PlayLog.debug(tag, "EventDispatcher postEvent eventAction:${event.what} size:${eventQueue.size}")
        eventQueue.put(event)
    }

    fun execute() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 23598).isSupported) return
        running = true
        PlayLog.debug(tag, "EventDispatcher execute execute:$running")
        ExecutorHolder.io.executeNamed("EventDispatcher") {
            if (PatchProxy.proxy(emptyArray(), this, null, false, 23593).isSupported) return@executeNamed
            while (running) {
                PlayLog.debug(tag, "EventDispatcher execute begin")
                // Blocks until an event arrives; running is checked again only after each take
                // returns.
                val event = eventQueue.take()
                val message = handler.obtainMessage()
                message.what = event.what
                // The whole Event rides in obj so onMessage can read its list, position and
                // listener.
                message.obj = event
                handler.sendMessage(message)
                PlayLog.debug(tag, "EventDispatcher execute end eventAction:${event.what}")
            }
        }
    }

    fun stop() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 23600).isSupported) return
        PlayLog.debug(tag, "EventDispatcher stop ")
        running = false
        postStopEvent()
        handler.removeCallbacksAndMessages(null)
    }

    // Wakes the dispatch loop blocked in take() so it can see the stop flag
    private fun postStopEvent() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 23599).isSupported) return
        postEvent(Event(0))
    }
}
