/*
 * Answers the Flutter message-center calls on the native side: one logs the parsed top unread
 * message, the other forwards a new unread count to MessageCenterManager. Each method first asks
 * PatchProxy with its own arguments and, when the proxy reports the call supported, returns the
 * proxy's result instead of running its body.
 */
package com.welsato.parent.module.flutter.channel.handler

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.flutter.channel.MessageCenterHandler
import com.welsato.parent.module.flutter.messagecenter.MessageCenterItem
import com.welsato.parent.module.flutter.messagecenter.MessageCenterManager

class MessageCenterChannelHandler : MessageCenterHandler {
    override suspend fun showTopUnreadMessage(map: Map<String, *>): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf(map), this, changeQuickRedirect, false, 18340)
        if (proxyResult.isSupported) {
            return (proxyResult.result as Boolean)
        }
        // A map that fromMap cannot turn into an item yields null, so nothing is logged, yet true
        // is still returned.
        MessageCenterItem.fromMap(map)?.also { msg ->
            HLogger.tag("flutter-message-center").i {
                "MessageCenterPlugin.popNewMessage: ${msg.messageId}"
            }
        }
        return true
    }

    override suspend fun updateUnreadCount(unreadCount: Int): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(unreadCount), this, changeQuickRedirect, false, 18341)
        if (proxyResult.isSupported) {
            return (proxyResult.result as Boolean)
        }
        MessageCenterManager.updateMessageCount(unreadCount)
        return true
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null;
    }
}
