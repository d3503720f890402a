/*
 * Opens web sockets through one lazily built OkHttp client and keeps each open one in a concurrent
 * table under an id from a process-wide counter. createTask builds the handshake request,
 * registers a listener that turns OkHttp's callbacks into state changes sent to the caller's
 * callback, and returns the id at once; the send and close calls look the socket up by that id.
 * The listener removes the socket from the table once it is closed or has failed, and onDestroy
 * cancels all sockets still in the table.
 */
package com.tt.miniapp.websocket.mgr

import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.service.protocol.request.entity.SocketRequest
import com.tt.miniapp.websocket.task.SocketTask
import com.tt.miniapphost.entity.ErrorInfo
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * The app's open web sockets (OkHttp), by task id: each one's state changes go to its callback,
 * and a socket leaves the table once it is closed or has failed.
 */
class SocketManager(appContext: BdpAppContext) : ContextService<BdpAppContext>(appContext) {

    /**
     * Pairs the task with its OkHttp socket, so the send and close calls and getSocketType reach
     * both by id.
     */
    private class OpenSocket(val task: SocketTask, val webSocket: WebSocket)

    private val client: OkHttpClient by lazy { OkHttpClient() }

    private val sockets = ConcurrentHashMap<Int, OpenSocket>()

    fun createTask(task: SocketTask, callback: SocketRequest.Callback): Int {
        // The counter lives in the companion, so ids don't repeat across managers of different
        // apps in the process; the first id is 1.
        val socketId = SOCKET_ID.incrementAndGet()
        val builder = Request.Builder().url(task.url)
        task.header?.let { header ->
            for (key in header.keys()) {
                builder.addHeader(key, header.optString(key))
            }
        }
        // Sub-protocols go as one comma-separated header, e.g. ["a", "b"] becomes "a, b"; with
        // none the header is left out.
        if (task.protocols.isNotEmpty()) {
            builder.header("Sec-WebSocket-Protocol", task.protocols.joinToString(", "))
        }
        // Set by the close and failure callbacks, which may run on OkHttp's thread before the
        // socket is put in the table below.
        val ended = AtomicBoolean(false)
        val webSocket = client.newWebSocket(builder.build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                val headers = LinkedHashMap<String, String>()
                for (name in response.headers().names()) {
                    headers[name] = response.header(name) ?: ""
                }
                callback.onStateChanged(SocketRequest.RequestState(socketId, SocketRequest.StateType.ON_OPEN,
                    response.protocol().toString(), task.socketType, headers = headers))
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                callback.onStateChanged(SocketRequest.RequestState(socketId, SocketRequest.StateType.ON_MESSAGE,
                    null, task.socketType, text = text))
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                callback.onStateChanged(SocketRequest.RequestState(socketId, SocketRequest.StateType.ON_MESSAGE,
                    null, task.socketType, bytes = bytes.toByteArray()))
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                // The peer asked to close: answer with the same code (1000 when none was given), and report once closed.
                webSocket.close(if (code == 1005) 1000 else code, reason)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                ended.set(true)
                sockets.remove(socketId)
                callback.onStateChanged(SocketRequest.RequestState(socketId, SocketRequest.StateType.ON_CLOSED,
                    null, task.socketType, code = code, reason = reason))
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                ended.set(true)
                sockets.remove(socketId)
                BdpLogger.e(TAG, "socket fail", socketId, t)
                callback.onStateChanged(SocketRequest.RequestState(socketId, SocketRequest.StateType.ON_FAIL,
                    null, task.socketType, code = response?.code() ?: 0, reason = t.message ?: t.toString()))
            }
        })
        // If the socket already ended before it was stored, the put would leave a dead entry, so
        // it is removed again.
        sockets[socketId] = OpenSocket(task, webSocket)
        if (ended.get()) {
            sockets.remove(socketId)
        }
        return socketId
    }

    fun getSocketType(socketId: Int): String? = sockets[socketId]?.task?.socketType

    fun sendText(socketId: Int, text: String, errorInfo: ErrorInfo): Boolean {
        // An id never stored or already removed fails with a message and no send.
        val socket = sockets[socketId] ?: return notOpen(socketId, errorInfo)
        // OkHttp's send returns false once the socket is closing or closed, and the message is not
        // sent.
        if (!socket.webSocket.send(text)) {
            errorInfo.errorMsg = "socket is closing or closed"
            return false
        }
        return true
    }

    fun sendArrayBuffer(socketId: Int, bytes: ByteString, errorInfo: ErrorInfo): Boolean {
        val socket = sockets[socketId] ?: return notOpen(socketId, errorInfo)
        if (!socket.webSocket.send(bytes)) {
            errorInfo.errorMsg = "socket is closing or closed"
            return false
        }
        return true
    }

    /**
     * Code 0 (none given) closes normally, with 1000.
     */
    fun closeSocket(socketId: Int, code: Int, reason: String?): Boolean {
        val socket = sockets[socketId] ?: return false
        // OkHttp's close returns false if the socket is already closing or closed; the socket
        // stays in the table until onClosed.
        return socket.webSocket.close(if (code == 0) 1000 else code, reason)
    }

    private fun notOpen(socketId: Int, errorInfo: ErrorInfo): Boolean {
        errorInfo.errorMsg = "no open socket of id $socketId"
        return false
    }

    override fun onDestroy() {
        // cancel drops each connection at once, without a closing handshake; the table is cleared
        // after.
        for (socket in sockets.values) {
            socket.webSocket.cancel()
        }
        sockets.clear()
    }

    companion object {
        private const val TAG = "SocketManager"
        private val SOCKET_ID = AtomicInteger(0)
    }
}
