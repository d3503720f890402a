package com.welsato.parent.module.ws.api

/**
 * One frame to send on the app's websocket channel with its own routing: sequence and log ids, the
 * service and method it is for, how its payload is typed and encoded, the payload, and its command.
 */
data class WsMessage(
    val seqId: Long,
    val logId: Long,
    val service: Int,
    val method: Int,
    val payloadType: String,
    val payloadEncoding: String,
    val payload: ByteArray,
    val cmd: Int
)
