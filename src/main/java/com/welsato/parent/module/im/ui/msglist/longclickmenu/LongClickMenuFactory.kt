/*
 * Builds the long-click menu for a message as pairs of a title resource and an action. The caller
 * shows the titles and invokes the chosen action with a context and the message. Copy is the only
 * entry, offered just for text messages that are not recalled. Any other message gets an empty
 * list.
 */
package com.welsato.parent.module.im.ui.msglist.longclickmenu

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.bytedance.im.core.model.Message
import com.google.gson.Gson
import com.h.edu.android.dali_im_sdk.model.DaliMessageType
import com.h.edu.android.dali_im_sdk.model.TextMessageContent
import com.welsato.android.h.parent.R

/**
 * The actions that a long click on a message offers: a text message can be copied.
 */
object LongClickMenuFactory {
    class MenuItem(val titleRes: Int, val action: (Context, Message) -> Unit)

    fun createMenuItems(message: Message): List<MenuItem> {
        val items = mutableListOf<MenuItem>()
        /**
         * A recalled text message gets no copy entry.
         */
        if (message.msgType == DaliMessageType.MESSAGE_TYPE_TEXT.value && !message.isRecalled) {
            items.add(MenuItem(R.string.dali_im_menu_copy) { context, msg -> copyText(context, msg) })
        }
        return items
    }

    private fun copyText(context: Context, message: Message) {
        // The content is parsed as text-message JSON. If parsing throws, the raw content is copied
        // instead. A null result returns without touching the clipboard.
        val text = try {
            Gson().fromJson(message.content, TextMessageContent::class.java).text
        } catch (e: Exception) {
            message.content
        } ?: return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("message", text))
    }
}
