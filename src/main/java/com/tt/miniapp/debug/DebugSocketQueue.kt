package com.tt.miniapp.debug

import android.os.Handler
import android.os.Looper
import okhttp3.WebSocket
import java.util.LinkedList

/**
 * Messages for a debug socket, sent in order on the looper's thread: pushed ones wait until the
 * dispatch starts, enqueued ones go once it has.
 */
class DebugSocketQueue(private val name: String, looper: Looper) {
    private val handler = Handler(looper)
    private val messages = LinkedList<String>()
    private var socket: WebSocket? = null
    private var dispatching = false

    fun attachSocket(webSocket: WebSocket) {
        synchronized(this) { socket = webSocket }
    }

    fun push(msg: String) {
        synchronized(this) { messages.add(msg) }
    }

    fun enqueue(msg: String) {
        push(msg)
        synchronized(this) {
            if (dispatching) handler.post { drain() }
        }
    }

    fun startDispatch(delayMillis: Long) {
        synchronized(this) { dispatching = true }
        handler.postDelayed({ drain() }, delayMillis)
    }

    private fun drain() {
        while (true) {
            val (webSocket, msg) = synchronized(this) {
                val webSocket = socket
                if (!dispatching || webSocket == null || messages.isEmpty()) return
                webSocket to messages.removeFirst()
            }
            webSocket.send(msg)
        }
    }

    /** Stops sending: what is left is dropped. */
    fun release() {
        synchronized(this) {
            dispatching = false
            messages.clear()
            socket = null
        }
        handler.removeCallbacksAndMessages(null)
    }
}
