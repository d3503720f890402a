/*
 * Builds the tool entries for the chat input panel. Each entry reads its icon and title from
 * resources. On a tap, the entry starts a selector activity from the chat page for a result. get
 * returns new tool objects on every call, always media first and then file. The request code each
 * tool uses is how the page tells the two selectors' answers apart.
 */
package com.welsato.parent.module.im.ui.input.tools

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.bytedance.im.core.model.Conversation
import com.welsato.android.h.parent.R
import com.welsato.parent.module.im.fileselector.FileSelectorActivity
import com.welsato.parent.module.im.mediaselector.MediaSelectorActivity
import com.welsato.parent.module.im.mediaselector.base.IMSelectMediaType
import com.welsato.parent.module.im.ui.activity.ChatActivity

/**
 * The tools that the input offers in a conversation: sending photos or videos, and a file. The chat
 * page takes the picked media back as request 100, the picked files as request 101.
 */
object ToolsProvider {
    private class MediaTool : ToolItem {
        override fun getIcon(context: Context): Drawable? = ContextCompat.getDrawable(context, R.drawable.dali_im_tool_album)

        override fun getTitle(context: Context): String = context.getString(R.string.dali_im_tool_album)

        override fun onClick(activity: ChatActivity, conversation: Conversation) {
            // TYPE_ALL lets the selector offer both photos and videos. This tool passes nothing
            // about the conversation on.
            MediaSelectorActivity.start(activity, IMSelectMediaType.TYPE_ALL, 100)
        }
    }

    private class FileTool : ToolItem {
        override fun getIcon(context: Context): Drawable? = ContextCompat.getDrawable(context, R.drawable.dali_im_tool_file)

        override fun getTitle(context: Context): String = context.getString(R.string.dali_im_tool_file)

        override fun onClick(activity: ChatActivity, conversation: Conversation) {
            // Of the two tools, only the file tool passes conversation data: the conversation id
            // goes to the selector as an extra.
            val intent = Intent(activity, FileSelectorActivity::class.java)
                .putExtra("extra_conversation_id", conversation.conversationId)
            // The code 101 must stay in step with the code that the chat page expects for picked
            // files.
            activity.startActivityForResult(intent, 101)
        }
    }

    fun get(activity: ChatActivity, conversation: Conversation): List<ToolItem> = listOf(MediaTool(), FileTool())
}
