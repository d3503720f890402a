package com.welsato.parent.module.im.ui.msglist.view.creator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welsato.android.h.parent.R
import com.welsato.parent.module.im.ui.msglist.model.MessageItem
import com.welsato.parent.module.im.ui.msglist.view.holder.AbstractBaseMessageViewHolder
import com.welsato.parent.module.im.ui.msglist.view.holder.MessageViewHolder

/**
 * A creator whose holders share the message row: the row is inflated, the holder built on it, and
 * the time header and content added before the first bind.
 */
abstract class BaseMessageCreator : MessageCreator {

    abstract fun getViewHolder(itemView: View, viewType: Int): AbstractBaseMessageViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.dali_im_message_item, parent, false)
        return getViewHolder(itemView, viewType).apply { addTimeHeader() }
    }

    override fun onBindViewHolder(holder: MessageViewHolder, item: MessageItem?) {
        holder.bindMessage(item)
    }
}
