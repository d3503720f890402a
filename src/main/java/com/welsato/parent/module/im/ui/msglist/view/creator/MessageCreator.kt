package com.welsato.parent.module.im.ui.msglist.view.creator

import android.view.ViewGroup

import com.welsato.parent.module.im.ui.msglist.model.MessageItem
import com.welsato.parent.module.im.ui.msglist.view.holder.MessageViewHolder

/**
 * 消息创建工厂
 */
interface MessageCreator {

    /**
     * 返回消息 viewType
     */
    fun getViewTypes(): List<Int>

    /**
     * 返回实例化的 holder
     */
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder

    /**
     * 绑定消息数据
     */
    fun onBindViewHolder(holder: MessageViewHolder, item: MessageItem?)
}
