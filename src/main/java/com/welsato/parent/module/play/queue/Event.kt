/*
 * Immutable message with a command code plus optional packet list, position and listener, which
 * EventDispatcher queues and delivers.
 */
package com.welsato.parent.module.play.queue

import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.play.PlayPacket
import com.welsato.parent.module.play.callback.PlayerListener

/**
 * Only what is required; the rest default to an empty list, 0 and null.
 */
data class Event(val what: Int, val packetList: List<PlayPacket> = arrayListOf(), val playPosition: Int = 0,
     val dictationPlayListener: PlayerListener? = null) {

     companion object {
          var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
