/*
 * Single-method callback interface through which a new unread count is passed to its implementer.
 */
package com.welsato.parent.module.flutter.api.messagecenter

interface MessageCenterListener {
    fun onUnreadCountChanged(count: Int)
}
