/*
 * Declares which message view types use an audio bubble and builds the holder for them. The send
 * type and the receive type both map to AudioMessageViewHolder.
 */
package com.welsato.parent.module.im.ui.msglist.view.creator

import android.view.View

import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.im.ui.msglist.model.MessageViewType
import com.welsato.parent.module.im.ui.msglist.view.holder.AudioMessageViewHolder
import com.welsato.parent.module.im.ui.msglist.view.holder.BaseMessageViewHolder

@ClaymoreImpl
class AudioMessageCreator : BaseMessageCreator() {

    override fun getViewTypes(): List<Int> {
        return listOf(
            MessageViewType.TYPE_AUDIO_SEND.value,
            MessageViewType.TYPE_AUDIO_RECEIVE.value
        )
    }

    /**
     * 音频消息
     */
    override fun getViewHolder(itemView: View, viewType: Int): BaseMessageViewHolder {
        // The flag is true only when viewType equals the send value. The receive type, or any
        // other value, gives false.
        return AudioMessageViewHolder(
            itemView,
            viewType == MessageViewType.TYPE_AUDIO_SEND.value
        )
    }
}
