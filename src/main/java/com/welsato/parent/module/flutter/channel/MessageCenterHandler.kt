package com.welsato.parent.module.flutter.channel

/**
 * What the message center's channel asks the native side for.
 */
interface MessageCenterHandler {
    suspend fun showTopUnreadMessage(map: Map<String, *>): Boolean
    suspend fun updateUnreadCount(unreadCount: Int): Boolean
}
