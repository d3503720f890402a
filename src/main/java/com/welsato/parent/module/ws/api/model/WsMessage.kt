package com.welsato.parent.module.ws.api.model

/**
 * One websocket event of the lamp streams: its type and its code.
 */
data class WsMessage(val type: Int, val code: Int)
