/*
 * Binds one chat message row. It picks a send or receive layout, looks up the shared views once
 * the time header is built, and can add an inner and an overlay layout to the content container.
 * On each bind it fetches the sender's name and avatar through an Rx subscription, then sets name
 * visibility, the long-press menu and impression tracking. For your own messages it toggles the
 * status views so that at most one of loading, error or read icon shows. recycle() releases the
 * pending subscription.
 */
package com.welsato.parent.module.im.ui.msglist.view.holder

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.bytedance.article.common.impression.ImpressionFrameLayout
import com.bytedance.article.common.impression.a_2
import com.bytedance.im.core.client.IMEnum
import com.bytedance.im.core.model.Message
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.common.rx.RxObserver
import com.welsato.common.track.ITrackHandler
import com.welsato.h.ehp.im.proto.PB_Ehp_Im
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.runtime.ext.load
import com.welsato.parent.module.basebiz.runtime.ext.plus
import com.welsato.parent.module.basebiz.ui.widget.BlueLoadingView
import com.welsato.parent.module.im.ui.track.ImTracker
import com.welsato.parent.module.im.ui.helper.AvatarLoader
import com.welsato.parent.module.im.ui.helper.ChatInfoHelper
import com.welsato.parent.module.im.ui.helper.ChatSessionCleaner
import com.welsato.parent.module.im.ui.helper.ListHelpers
import com.welsato.parent.module.im.ui.msglist.longclickmenu.LongClickMenuFactory
import com.welsato.parent.module.im.ui.msglist.model.MessageItem
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job

open class BaseMessageViewHolder(itemView: View, isSend: Boolean) :
    AbstractBaseMessageViewHolder(itemView, isSend) {

    var contentContainer: ImpressionFrameLayout? = null
        private set
    var avatar: SimpleDraweeView? = null
        private set
    var nameText: TextView? = null
        private set
    private var readStatusIcon: ImageView? = null
    var errorIcon: ImageView? = null
        private set
    var loadingView: BlueLoadingView? = null
        private set
    var voiceRedPoint: ImageView? = null
        private set
    var extraView: View? = null
        private set

    /**
     * Subscription of the latest user-info request; it is replaced on each bind and disposed on
     * rebind and on recycle.
     */
    private var disposable: Disposable? = null
    private var job: Job? = null

    /**
     * A nonzero layout id adds a second view to the content container after the inner one; 0 adds
     * nothing, and that view is not kept in a field.
     */
    open fun getOverlayLayoutId(): Int {
        return 0
    }

    fun setDisposable(d: Disposable) {
        disposable = d
    }

    override fun getContentLayoutId(): Int {
        return if (isSend) {
            R.layout.dali_im_message_solid_send_item
        } else {
            R.layout.dali_im_message_solid_receive_item
        }
    }

    /**
     * A nonzero id inflates a view kept in extraView; 0 leaves extraView null.
     */
    open fun getInnerLayoutId(): Int {
        return 0
    }

    override fun addTimeHeader() {
        super.addTimeHeader()
        // Views are looked up only after super.addTimeHeader() returns; until this runs, every
        // view field above is null.
        contentContainer = rootLayout.findViewById(R.id.message_content_container)
        avatar = rootLayout.findViewById(R.id.user_avatar)
        nameText = rootLayout.findViewById(R.id.user_name)
        readStatusIcon = rootLayout.findViewById(R.id.iv_read_status)
        errorIcon = rootLayout.findViewById(R.id.iv_message_error)
        loadingView = rootLayout.findViewById(R.id.iv_message_loading)
        voiceRedPoint = rootLayout.findViewById(R.id.iv_voice_red_point)
        if (getInnerLayoutId() != 0) {
            // Inflated with the container as parent but not attached, then added, so the
            // container's layout params apply.
            extraView = LayoutInflater.from(itemView.context)
                .inflate(getInnerLayoutId(), contentContainer, false)
            contentContainer?.addView(extraView)
        }
        if (getOverlayLayoutId() != 0) {
            val extraView = LayoutInflater.from(itemView.context)
                .inflate(getOverlayLayoutId(), contentContainer, false)
            contentContainer?.addView(extraView)
        }
    }

    private fun bindUserInfo() {
        // Without a selected child id that parses as a number, nothing is fetched and no avatar
        // click listener is set.
        val childUserId = load(IEHAccountService::class.java).getSelectedChildUserId()?.toLongOrNull() ?: return
        val sender = messageModel?.message?.sender ?: 0L
        // Cancels the previous bind's request so a late reply cannot write another message's name
        // or avatar into this reused row.
        disposable?.dispose()
        ChatInfoHelper.getUserChatInfo(childUserId, sender).subscribe(object : RxObserver<PB_Ehp_Im.UserChatInfo>() {
            override fun onSubscribe(d: Disposable) {
                setDisposable(d)
            }

            override fun onNext(info: PB_Ehp_Im.UserChatInfo) {
                nameText?.text = info.groupNickName
                info.userIcon?.let {
                    avatar?.let { avatar ->
                        AvatarLoader.load(avatar, it)
                    }
                }
            }
        })

        avatar?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Tracking needs a context that is an ITrackHandler and a conversation id;
                // otherwise the click does nothing.
                val ctx = itemView.context as? ITrackHandler
                val conversationId = messageModel?.message?.conversationId
                if (ctx != null && conversationId != null) {
                    ImTracker.trackProfileClick(ctx, conversationId, if (isSend) "self_profile" else "other_profile")
                }
            }
        })
    }

    override fun bindMessage(item: MessageItem?) {
        super.bindMessage(item)
        if (item == null) return

        // Runs before the message null check, so user info is fetched even for an item without a
        // message, with sender 0.
        bindUserInfo()
        val message = item.message ?: return
        nameText?.isVisible = shouldShowName(message)
        bindLongClick(message)
        trackImpression()
    }

    /**
     * Registers an impression listener on the content container only when a message is bound and
     * the context is an ITrackHandler.
     */
    fun trackImpression() {
        val item = messageModel
        val message = item?.message
        if (message != null) {
            (itemView.context as? ITrackHandler)?.let { ctx ->
                contentContainer?.a(a_2.a_3().a(com.welsato.parent.module.im.ui.msglist.view.holder.ImpressionTracker(ctx, message)).a(0.75f).a())
            }
        }
    }

    /**
     * A long press builds the menu from the message bound here and returns true, so the press is
     * consumed.
     */
    fun bindLongClick(message: Message) {
        contentContainer?.setOnLongClickListener {
            val items = LongClickMenuFactory.createMenuItems(message)
            ListHelpers.showLongClickMenu(itemView, contentContainer!!, message, items)
            true
        }
    }

    /**
     * Only your own messages show a status: statuses 0 and 1 show the loading view, 3 shows the
     * error view, and any other shows the read icon or nothing, depending on conversation type.
     */
    fun updateReadStatus(item: MessageItem?) {
        val msg = item?.message ?: return
        if (!msg.isSelf) return

        ChatSessionCleaner.log("BaseMessageViewHolder", "readCount = " + item.readCount)

        when (msg.msgStatus) {
            0, 1 -> {
                loadingView?.mutexShow()
            }

            3 -> {
                errorIcon?.mutexShow()
            }

            else -> {
                // Only this conversation type shows a read icon: readCount 1 shows the read
                // drawable, and any other count, such as 0 or 2, shows the unread one.
                if (item.conversationType == IMEnum.a_2.a) {
                    readStatusIcon?.setImageResource(
                        if (item.readCount == 1) R.drawable.dali_im_message_read_icon else R.drawable.dali_im_message_unread_icon
                    )
                    readStatusIcon?.mutexShow()
                } else {
                    hideStatusViews()
                }
            }
        }
    }

    /**
     * Disposes the pending user-info request and cancels job if it is still active.
     */
    override fun recycle() {
        super.recycle()
        disposable?.dispose()
        job?.let {
            if (it.isActive) it.cancel()
        }
    }

    // Shows this view and hides the other status views.
    fun View.mutexShow() {
        showOnly(this)
    }

    /**
     * Shows target and hides the other two status views; visibility is set only when it changes.
     */
    private fun showOnly(target: View) {
        for (v in readStatusIcon!! + errorIcon!! + loadingView!!) {
            if (v == target) {
                if (v.getVisibility() != View.VISIBLE) {
                    v.setVisibility(View.VISIBLE)
                }
            } else {
                if (v.getVisibility() != View.GONE) {
                    v.setVisibility(View.GONE)
                }
            }
        }
    }

    private fun hideStatusViews() {
        for (v in readStatusIcon!! + errorIcon!! + loadingView!!) {
            if (v.getVisibility() != View.GONE) {
                v.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Names show only on received messages whose conversation type is IMEnum.a_2.b; sent messages
     * never show a name.
     */
    private fun shouldShowName(message: Message): Boolean {
        return !isSend && message.conversationType == IMEnum.a_2.b
    }
}
