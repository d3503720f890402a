/*
 * Shows the notice left behind when a message is recalled. The wording depends on the sender: your
 * own messages use the "you" string, and others use the sender's group nickname, which arrives
 * asynchronously. Only your own recalled text messages offer a re-edit button, which sends a
 * RecallAction to the hosting ChatActivity. The nickname request's Disposable is kept in
 * subscription and disposed on every rebind and on recycle. This stops a late result from writing
 * into a holder that now shows another message.
 */
package com.welsato.parent.module.im.ui.msglist.view.holder

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.h.edu.android.dali_im_sdk.model.DaliMessageType
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.rx.RxObserver
import com.welsato.common.track.ITrackHandler
import com.welsato.h.ehp.im.proto.PB_Ehp_Im
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.runtime.ext.load
import com.welsato.parent.module.im.ui.activity.ChatActivity
import com.welsato.parent.module.im.ui.track.MessageTrackHelper
import com.welsato.parent.module.im.ui.helper.ChatInfoHelper
import com.welsato.parent.module.im.ui.msglist.model.MessageItem
import com.welsato.parent.module.im.ui.vm.ChatContract
import io.reactivex.disposables.Disposable

/**
 * The false passed up marks the holder as not sent, whoever wrote the recalled message.
 */
class RecallMessageViewHolder(itemView: View): AbstractBaseMessageViewHolder(itemView, false) {
    var recallView: TextView? = null
    private var reeditView: TextView? = null
    var subscription: Disposable? = null

    /**
     * Cancels any nickname lookup still pending for the message this holder showed.
     */
    override fun recycle() {
        super.recycle()
        subscription?.dispose()
    }

    override fun addTimeHeader() {
        super.addTimeHeader()
        recallView = itemView.findViewById(R.id.tv_recall)
        reeditView = itemView.findViewById(R.id.tv_recall_redit)
        // Re-edit fires on ACTION_DOWN rather than on release. Returning true consumes every event
        // of the gesture, so a press triggers it once and no click handling follows.
        reeditView?.setOnTouchListener { v, event ->
            run {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    reedit()
                }
                true
            }
        }
    }

    // Only recalled text messages can be edited again
    private fun reedit(){
        messageModel?.getMessage()?.let { msg ->

            MessageTrackHelper.trackReedit(itemView.context as ITrackHandler, msg)
            // The tap is tracked before this check, so non-text messages are still reported even
            // though nothing is sent.
            if (msg.getMsgType() != DaliMessageType.MESSAGE_TYPE_TEXT.value) {
                return
            }
            (itemView.context as ChatActivity).sendChatEvent(ChatContract.ChatEvent.RecallAction(msg))
        }
    }

    override fun bindMessage(messageItem: MessageItem?) {
        super.bindMessage(messageItem)
        messageItem?.getMessage()?.let { msg ->
            subscription?.dispose()
            // The button is hidden first because a recycled holder may still show it from an
            // earlier self-sent text message.
            reeditView?.apply {
                if (visibility != View.GONE) {
                    visibility = View.GONE
                }
            }
            // For example, your own recalled text message shows the button and the "you" notice.
            // Your own recalled non-text message shows the notice without the button.
            if (msg.isSelf()) {
                if (msg.getMsgType() == DaliMessageType.MESSAGE_TYPE_TEXT.value) {
                    reeditView?.apply {
                        if (visibility != View.VISIBLE) {
                            visibility = View.VISIBLE
                        }
                    }
                }
                recallView?.text = NCAppContext.getAppContext()
                    .getString(R.string.dali_im_recall_format, NCAppContext.getAppContext().getString(R.string.dali_im_you))
                recallView?.requestLayout()
            } else {
                // Clearing drops any notice text left from an earlier bound message.
                recallView?.text = ""
                // Show the sender's group nickname in the recall notice
                ChatInfoHelper
                    .getUserChatInfo(load(IEHAccountService::class.java).getSelectedChildUserId().toLong(), msg.getSender())
                    .subscribe(object : RxObserver<PB_Ehp_Im.UserChatInfo>() {
                        // Storing the Disposable lets the next bind or recycle cancel this
                        // request.
                        override fun onSubscribe(d: Disposable) {
                            subscription = d
                        }

                        // Until this arrives, the notice stays empty.
                        override fun onNext(value: PB_Ehp_Im.UserChatInfo) {
                            recallView?.text = NCAppContext.getAppContext().getString(R.string.dali_im_recall_format, value.groupNickName)
                        }

                    })
            }
        }
    }

    /**
     * Supplies the recall layout as this holder's content area.
     */
    override fun getContentLayoutId(): Int {
        return R.layout.dali_im_message_recall_item
    }
}
