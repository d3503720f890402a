/*
 * Opens one web socket to a debug server through the debug client and routes its events to
 * overridable hooks. A successful open goes to onConnected. Text messages go to onReceiveMessage.
 * A failure goes to onConnectFailed. Both default hooks only log. Subclasses must also implement
 * handleTmaTest, which takes the scanned link.
 */
package com.tt.miniapp.debug

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.tt.miniapp.net.NetBus
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * A debug server that a scanned tma-test link names: a web socket to it, whose text messages go
 * to [onReceiveMessage].
 */
abstract class AbsPushDebugServer {
    abstract fun handleTmaTest(context: Context, uri: Uri): Boolean

    abstract fun onReceiveMessage(text: String?)

    open fun connect(context: Context?, server: String?) {
        // The application context is used when there is one, else the given context. A null
        // context returns before any connection or log.
        val appContext = context?.applicationContext ?: context ?: return
        // The start time comes from the elapsed-realtime clock, so the logged durations do not
        // shift when the wall clock changes.
        val startTs = SystemClock.elapsedRealtime()
        BdpLogger.i("AbsPushDebugServer", "connect", server)
        // A null server throws here, after the connect line has been logged.
        NetBus.getDebugClient().newWebSocket(Request.Builder().url(server!!).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) = onConnected(appContext, webSocket, startTs)

            override fun onMessage(webSocket: WebSocket, text: String) = onReceiveMessage(text)

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) =
                onConnectFailed(appContext, t, response, startTs)
        })
    }

    open fun onConnected(context: Context, webSocket: WebSocket, startTs: Long) {
        // Logs the milliseconds from the call to connect until the socket opened.
        BdpLogger.i("AbsPushDebugServer", "connected", SystemClock.elapsedRealtime() - startTs)
    }

    open fun onConnectFailed(context: Context, t: Throwable?, response: Response?, startTs: Long) {
        // The response is null when the failure came before any reply, and the logged code is then
        // null.
        BdpLogger.e("AbsPushDebugServer", "connect failed", t?.message, response?.code())
    }
}
