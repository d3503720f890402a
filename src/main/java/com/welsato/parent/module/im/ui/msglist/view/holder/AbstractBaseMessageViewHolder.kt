/*
 * Base view holder for chat message rows: addTimeHeader fills the message_root layout with a time
 * header and a subclass-supplied content layout, and bindMessage then shows or hides that header.
 * addTimeHeader must run before bindMessage, or headerView and timeView stay null and binding only
 * stores the model. A shared map keyed by message uuid keeps a header visible once shown, even
 * after rebinding.
 */
package com.welsato.parent.module.im.ui.msglist.view.holder

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.im.core.model.Message
import com.h.edu.android.dali_im_sdk.utils.TimeStampConvertUtil
import com.welsato.android.h.parent.R
import com.welsato.parent.module.im.ui.helper.ChatSessionCleaner
import com.welsato.parent.module.im.ui.msglist.model.MessageItem

abstract class AbstractBaseMessageViewHolder(
    itemView: View,
    isSend: Boolean
) : MessageViewHolder(itemView) {
    /**
     * Set only by bindMessage with a non-null model; null before the first bind.
     */
    var messageModel: MessageItem? = null
        private set
    val isSend: Boolean
    val rootLayout: LinearLayout
    private var headerView: View? = null
    private var timeView: TextView? = null

    init {
        this.isSend = isSend
        rootLayout = itemView.findViewById(R.id.message_root)
    }

    open fun addTimeHeader() {
        // When the proxy reports the call as supported, the body is skipped; bindMessage uses the
        // same guard.
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, quickRedirect, false, 22972).isSupported) {
            return
        }
        // Inflated with attachToRoot false and added explicitly, so the header sits above the
        // content view; calling this twice adds a second pair and replaces both references.
        headerView = LayoutInflater.from(itemView.context)
            .inflate(getHeaderLayoutId(), rootLayout, false)
        headerView?.findViewById<TextView>(R.id.message_time).also { timeView = it }
        rootLayout.addView(headerView)
        val view: View =
            LayoutInflater.from(itemView.context).inflate(getContentLayoutId(), rootLayout, false)
        rootLayout.addView(view)
    }

    override fun bindMessage(model: MessageItem?) {
        if (PatchProxy.proxy(arrayOf<Any?>(model), this, quickRedirect, false, 22973)
                .isSupported
        ) {
            return
        }
        ChatSessionCleaner.Companion.log("BaseMessageViewHolder", "bindData")
        if (model == null) {
            return
        }
        messageModel = model
        val msg: Message? = model.getMessage()
        if (msg != null) {
            // A uuid already in the map keeps its header even if the gap to the previous message
            // is now small.
            val showTime: Boolean =
                ChatSessionCleaner.Companion.getTimeShownMap().containsKey(msg.getUuid())
            if (showTime) {
                timeView?.setText(TimeStampConvertUtil.formatTime(msg.getCreatedAt()))
                headerView?.also {
                    if (it.visibility != View.VISIBLE) {
                        it.visibility = View.VISIBLE
                    }
                }
            } else if (msg.getCreatedAt() - model.getPreviousCreatedAt() > 300000) {
                // more than five minutes since the previous message: show the time header
                ChatSessionCleaner.Companion.getTimeShownMap().put(msg.getUuid(), true)
                // Example: created at 1,000,000 and previous at 600,000 gives a gap of 400,000, so
                // the header shows; a gap of exactly 300,000 hides it.
                timeView?.setText(TimeStampConvertUtil.formatTime(msg.getCreatedAt()))
                headerView?.also {
                    if (it.visibility != View.VISIBLE) {
                        it.visibility = View.VISIBLE
                    }
                }
            } else {
                // GONE removes the header's space; visibility is written only when it differs.
                headerView?.also {
                    if (it.visibility != View.GONE) {
                        it.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * An overriding layout needs an R.id.message_time view, or no time text is set.
     */
    open fun getHeaderLayoutId(): Int {
        return R.layout.dali_im_message_header_item
    }

    abstract fun getContentLayoutId(): Int

    companion object {
        /**
         * Shared by all instances and passed to every PatchProxy guard here.
         */
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
