/*
 * Base for chat list view holders: subclasses must bind a MessageItem, which may be null, and may
 * override recycle to release resources.
 */
package com.welsato.parent.module.im.ui.msglist.view.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welsato.parent.module.im.ui.msglist.model.MessageItem

abstract class MessageViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    /**
     * 回收ViewHolder资源
     */
    open fun recycle() {}

    /**
     * 绑定message数据
     */
    abstract fun bindMessage(messageItem: MessageItem?)
}
