package com.tt.miniapp.websocket.task

import org.json.JSONObject

/**
 * A socket to open: its address, the headers and sub-protocols it asks with, and its type
 * ("tradition" or "ttnet").
 */
class SocketTask(
    val url: String,
    val header: JSONObject?,
    val protocols: List<String>,
    val socketType: String
)
