package com.welsato.parent.module.im.ui.input.tools

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.bytedance.im.core.model.Conversation
import com.welsato.android.h.parent.R
import com.welsato.parent.module.im.fileselector.FileSelectorActivity
import com.welsato.parent.module.im.ui.activity.ChatActivity

/**
 * The tools that the input offers in a conversation: sending a file. The chat page takes the
 * picked files back as request 101.
 */
object ToolsProvider {
    private class FileTool : ToolItem {
        override fun getIcon(context: Context): Drawable? = ContextCompat.getDrawable(context, R.drawable.dali_im_tool_file)

        override fun getTitle(context: Context): String = context.getString(R.string.dali_im_tool_file)

        override fun onClick(activity: ChatActivity, conversation: Conversation) {
            val intent = Intent(activity, FileSelectorActivity::class.java)
                .putExtra("extra_conversation_id", conversation.conversationId)
            activity.startActivityForResult(intent, 101)
        }
    }

    fun get(activity: ChatActivity, conversation: Conversation): List<ToolItem> = listOf(FileTool())
}
