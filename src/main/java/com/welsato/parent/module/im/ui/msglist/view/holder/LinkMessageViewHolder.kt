/*
 * Shows a link message in the chat list as a card with a title, some text and an icon. bindMessage
 * uses Gson to parse the message's JSON content into LinkMsgContent, then fills the views that
 * addTimeHeader looked up. Those views are lateinit, so binding before that lookup throws. Tapping
 * the content area opens the link's URL through the deep link service from the hosting Activity
 * and reports a click tagged "link". Tapping the error icon hands the message to ad.c.
 */
package com.welsato.parent.module.im.ui.msglist.view.holder

import android.app.Activity
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.bytedance.im.core.model.Message
import com.bytedance.im.core.model.ad
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.h.edu.android.dali_im_sdk.model.LinkMsgContent
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.basebiz.runtime.ext.load
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.im.ui.track.ImTracker
import com.welsato.parent.module.im.ui.msglist.model.MessageItem

class LinkMessageViewHolder(itemView: View, isSend: Boolean) : BaseMessageViewHolder(itemView, isSend) {
    private lateinit var titleView: TextView
    private lateinit var contentView: TextView
    private lateinit var iconView: SimpleDraweeView

    override fun addTimeHeader() {
        super.addTimeHeader()
        titleView = itemView.findViewById(R.id.tv_title)
        contentView = itemView.findViewById(R.id.tv_content)
        iconView = itemView.findViewById(R.id.iv_icon)
        // Only sent messages switch to the white bubble background; received ones keep whatever
        // the layout sets.
        if (isSend) {
            contentContainer?.setBackgroundResource(R.drawable.dali_im_message_content_sent_bg_white)
        }
    }

    override fun bindMessage(messageItem: MessageItem?) {
        super.bindMessage(messageItem)
        messageItem?.getMessage()?.let { message ->
            val content = Gson().fromJson(message.content, LinkMsgContent::class.java)
            var title = content.title
            // An empty title is replaced by a default string, which differs for sent and received
            // messages.
            if (title.isEmpty()) {
                title = if (isSend) NCAppContext.getAppContext().getString(R.string.dali_im_default_link_title_sended) else NCAppContext.getAppContext().getString(R.string.dali_im_default_link_title_recieved)
            }
            titleView.text = title

            var textContent = content.content
            // An empty body falls back to a fixed prompt string.
            if (textContent.isEmpty()) {
                textContent = NCAppContext.getAppContext().getString(R.string.dali_im_click_2_show)
            }
            contentView.text = textContent

            // Auto-play lets an animated icon start running as soon as it loads.
            val ctr = Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse(content.imageUrl))
                    .setAutoPlayAnimations(true).build()
            iconView.controller = ctr
            // Open the link through the deep link service and report the click
            contentContainer?.setOnClickListener {
                (itemView.context as? Activity)?.let { activity ->
                    load(IDeepLinkService::class.java).jump(activity, content.url)
                    ImTracker.trackMessageClick(
                        activity as ITrackHandler,
                        message.conversationId, message.uuid,
                        "link", content.source, content.url
                    )
                }
            }
            // Both listeners are set again on every bind, so a reused holder never keeps a
            // listener that captured an earlier message.
            updateReadStatus(messageItem)
            errorIcon?.setOnClickListener(LinkClickListener(message))
        }
    }

    override fun getOverlayLayoutId(): Int {
        return R.layout.dali_im_message_link_item
    }


    /**
     * Keeps the message it was built for and passes it to ad.c on each click.
     */
    class LinkClickListener(val message: Message): View.OnClickListener {

        override fun onClick(v: View?) {
            ad.c(message)
        }

    }

}
