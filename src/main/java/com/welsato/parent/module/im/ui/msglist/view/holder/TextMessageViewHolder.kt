/*
 * Shows a text message bubble. bindMessage parses the JSON content for its text field, refreshes
 * read status, and attaches a click handler to the error icon for the bound item.
 */
package com.welsato.parent.module.im.ui.msglist.view.holder

import android.view.View
import android.widget.TextView
import com.bytedance.im.core.model.ad
import com.google.gson.Gson
import com.h.edu.android.dali_im_sdk.model.TextMessageContent
import com.welsato.android.h.parent.R
import com.welsato.parent.module.im.ui.msglist.model.MessageItem

class TextMessageViewHolder(itemView: View, isSend: Boolean
) : BaseMessageViewHolder(itemView, isSend) {
  private var messageText: TextView? = null


  override fun addTimeHeader() {
    super.addTimeHeader()
    messageText = itemView.findViewById(R.id.message_text)
  }

  override fun bindMessage(item: MessageItem?) {
    super.bindMessage(item)
    item?.message?.let { message ->
      //文本类型可能content为其他类型的json串
      try {
        messageText?.text = Gson().fromJson(
          message.content, TextMessageContent::class.java
        ).text
      } catch (e: Exception) {
        // A parse failure, including null content, shows the raw string instead.
        messageText?.text = message.content ?: ""
      }
    }
    updateReadStatus(item)
    // The listener is rebuilt on every bind so it captures the current item, not one from an
    // earlier use of this holder.
    errorIcon?.setOnClickListener(MessageClickListener(item))
  }

  class MessageClickListener(private val item: MessageItem?) : View.OnClickListener {
    override fun onClick(v: View?) {
      item?.message?.let {
        ad.c(it)
      }
    }
  }

  override fun getOverlayLayoutId(): Int {
    return R.layout.dali_im_message_text_item
  }
}
