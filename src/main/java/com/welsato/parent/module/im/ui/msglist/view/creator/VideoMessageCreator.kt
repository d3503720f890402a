/*
 * Maps the two video view types, sent and received, to a video view holder, and tells the holder
 * which side the message is on.
 */
package com.welsato.parent.module.im.ui.msglist.view.creator

import android.view.View
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.im.ui.msglist.model.MessageViewType
import com.welsato.parent.module.im.ui.msglist.view.holder.BaseMessageViewHolder
import com.welsato.parent.module.im.ui.msglist.view.holder.VideoMessageViewHolder

/**
 * VideoMessage 的创建类
 */
@ClaymoreImpl
class VideoMessageCreator : BaseMessageCreator() {
    override fun getViewTypes(): List<Int> {
        return listOf(MessageViewType.TYPE_VIDEO_SEND.value, MessageViewType.TYPE_VIDEO_RECEIVE.value)
    }

    /**
     * The flag is true only for the send value, so any other view type passed in, including the
     * receive value, yields a holder built with false.
     */
    override fun getViewHolder(itemView: View, viewType: Int): BaseMessageViewHolder {
        return VideoMessageViewHolder(
            itemView, viewType == MessageViewType.TYPE_VIDEO_SEND.value
        )
    }
}
