package com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.childview.label

import com.welsato.parent.module.api.im.IImService
import com.welsato.parent.module.basebiz.ext.load

/** The badge of a fast entrance of a kind: the messages entrance (21) shows the unread count, the others none. */
object FastEntranceLabels {
    private const val MESSAGES = 21

    fun labelFor(kind: Int): String {
        if (kind != MESSAGES) return ""
        val unread = load(IImService::class.java).getUnreadMessageCnt()
        return when {
            unread <= 0 -> ""
            unread > 99 -> "99+"
            else -> unread.toString()
        }
    }
}
