/*
 * Holds one queued play request. `what` is the Int code that EventDispatcher copies into
 * Message.what. The other fields default to an empty URL list, position 0, no listener and a new
 * PlaySetting.
 */
package com.welsato.parent.module.dictationtool.play.queue

import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.dictationtool.play.PlaySetting
import com.welsato.parent.module.dictationtool.play.PlayUrlModel
import com.welsato.parent.module.dictationtool.play.listener.PlayListener

data class Event(
    val what: Int,
    val playUrls: List<PlayUrlModel> = emptyList(),
    val playPosition: Int = 0,
    val dictationPlayListener: PlayListener? = null,
    val playSetting: PlaySetting = PlaySetting()
) {
    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
