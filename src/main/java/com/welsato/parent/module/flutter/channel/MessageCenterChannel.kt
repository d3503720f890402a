/*
 * Binds the method channel named message_center_channel in both directions. Dart's two calls are
 * answered by a coroutine on the main thread that awaits the suspend handler, and the three native
 * methods send notices to Dart without waiting for a reply.
 */
package com.welsato.parent.module.flutter.channel

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Answers the message center's calls from Dart with its handler.
 */
class MessageCenterChannel(
    flutterView: BinaryMessenger,
    val handler: MessageCenterHandler?
) {
    private val channel: MethodChannel = MethodChannel(flutterView, "message_center_channel")

    init {
        // Each call gets its own main-thread scope and ends in exactly one success, error or
        // notImplemented reply.
        channel.setMethodCallHandler { call, result ->
            CoroutineScope(Dispatchers.Main).launch {
                when (call.method) {
                    "show_top_unread_message" -> {
                        try {
                            // A missing or non-map argument is answered with an argument error,
                            // and a null handler answers success with null.
                            val message = call.arguments as? Map<String, *>
                                ?: return@launch result.error("argument error", "param message error", null)
                            result.success(handler?.showTopUnreadMessage(message))
                        } catch (e: Exception) {
                            // Any exception from the handler becomes an error reply whose code is
                            // its message, or its class name when it has no message.
                            result.error(e.message ?: e.javaClass.name, e.message, null)
                        }
                    }
                    "update_unread_count" -> {
                        try {
                            val unreadCount = call.argument<Int>("unreadCount")
                                ?: return@launch result.error("argument error", "param unreadCount error", null)
                            result.success(handler?.updateUnreadCount(unreadCount))
                        } catch (e: Exception) {
                            result.error(e.message ?: e.javaClass.name, e.message, null)
                        }
                    }
                    else -> result.notImplemented()
                }
            }
        }
    }

    fun fetchNewMessages() {
        channel.invokeMethod("fetch_new_messages", null)
    }

    fun readMessage(messageId: Long) {
        channel.invokeMethod("read_message", mapOf("messageId" to messageId))
    }

    fun clearData() {
        channel.invokeMethod("clear_data", null)
    }
}
