package com.welsato.parent.module.im.ui.helper

import com.bytedance.im.core.model.ConversationListModel
import com.welsato.common.base.log.HLogger

/**
 * State kept for one chat session, dropped when the chat page closes: which messages already show
 * their time header. Also the chat module's log and its unread count.
 */
class ChatSessionCleaner {
    companion object {
        private const val TAG = "dali-im"
        private val timeShownMap = HashMap<String, Boolean>()

        /** Message uuids whose time header has been shown in this session. */
        fun getTimeShownMap(): MutableMap<String, Boolean> = timeShownMap

        fun get(): MutableMap<String, Boolean> = timeShownMap

        fun clear() {
            timeShownMap.clear()
        }

        fun log(tag: String, msg: String) {
            HLogger.tag(TAG).i("$tag: $msg")
        }

        /** Unread messages over every conversation. */
        fun getUnreadCount(): Int = ConversationListModel.inst().c().sumOf { it.unreadCount }
    }
}
