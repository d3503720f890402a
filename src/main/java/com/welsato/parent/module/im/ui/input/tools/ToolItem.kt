package com.welsato.parent.module.im.ui.input.tools

import android.content.Context
import android.graphics.drawable.Drawable
import com.bytedance.im.core.model.Conversation
import com.welsato.parent.module.im.ui.activity.ChatActivity

/**
 * One tool of the input's tools panel: its icon, its title and what a tap does.
 */
interface ToolItem {
    fun getIcon(context: Context): Drawable?

    fun getTitle(context: Context): String

    fun onClick(activity: ChatActivity, conversation: Conversation)
}
