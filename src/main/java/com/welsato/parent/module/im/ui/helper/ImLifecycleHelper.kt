package com.welsato.parent.module.im.ui.helper

import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventListener
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.runtime.ext.load

/**
 * Keeps the chat state in step with the account: a new selected child drops what the last one's
 * chats kept.
 */
object ImLifecycleHelper {
    private val childListener = object : HEventListener() {
        override fun callback(event: HEvent): Boolean {
            ChatSessionCleaner.clear()
            ChatInfoHelper.updateChildUserId(load(IEHAccountService::class.java).getSelectedChildUserId().toLongOrNull() ?: 0L)
            return false
        }
    }

    fun init() {
        HEventPool.removeListener("selected_student_changed", childListener)
        HEventPool.addListener("selected_student_changed", childListener)
    }
}
