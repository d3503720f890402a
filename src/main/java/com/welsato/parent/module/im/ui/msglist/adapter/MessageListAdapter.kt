/*
 * Drives the chat message RecyclerView: refreshMessages rebuilds the MessageItem list from the
 * model's synchronous message list in reversed order, flags the newest missed call on light
 * devices, diffs it against the previous list and, once after each setMessageModel, scrolls to the
 * first unread message. View creation and binding go to the MessageCreator registered for each
 * view type, loaded once at construction. updateMessage and updateMessageExt patch a single row by
 * uuid, and markRead passes on scrolled-to messages whose index is past the conversation's
 * readIndex. The items list, scrollPending and pendingReadItem are the state these calls share.
 */
package com.welsato.parent.module.im.ui.msglist.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.bytedance.im.core.model.Message
import com.bytedance.im.core.model.ad
import com.bytedance.im.core.model.e
import com.bytedance.im.core.model.g
import com.h.edu.android.dali_im_sdk.model.VoipMessageContent
import com.h.edu.android.dali_im_sdk.model.VoipStatus
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.parent.module.im.ui.helper.ChatSessionCleaner
import com.welsato.parent.module.im.ui.helper.DeviceModelHelper
import com.welsato.parent.module.im.ui.msglist.model.MessageItem
import com.welsato.parent.module.im.ui.msglist.model.MessageViewType
import com.welsato.parent.module.im.ui.msglist.view.creator.ErrorMessageCreator
import com.welsato.parent.module.im.ui.msglist.view.creator.MessageCreator
import com.welsato.parent.module.im.ui.msglist.view.holder.MessageViewHolder

/** 消息列表展示Adapter **/
class MessageListAdapter(
    private var messageModel: ad,
    private val messageListView: ScrollCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Maps each view type to its creator; a later creator registering the same type replaces the
     * earlier one.
     */
    private var creators: MutableMap<Int, MessageCreator> = mutableMapOf()
    var items = mutableListOf<MessageItem>()
        private set

    private var pendingReadItem: MessageItem? = null

    /**
     * Property initializers and init blocks run in declaration order, so creators must stay
     * declared above this block.
     */
    init {
        // 加载所有Creator
        ChatSessionCleaner.get().clear()
        ClaymoreServiceLoader.loadAll(MessageCreator::class.java)
            .forEach {
                registerCreator(it)
            }
    }

    /**
     * Starts true, so refreshMessages does not scroll until setMessageModel clears it; the first
     * qualifying refresh sets it again, giving one scroll per setMessageModel call.
     */
    private var scrollPending = true
    private fun registerCreator(creator: MessageCreator) {
        creator.getViewTypes().forEach {
            creators[it] = creator
        }
    }

    fun setMessageModel(model: ad) {
        scrollPending = false
        messageModel = model
    }

    fun refreshMessages() {
        val oldList = mutableListOf<MessageItem>().apply {
            addAll(items)
        }
        val newList = mutableListOf<MessageItem>()
        var lastMessage: Message? = null
        val messages = messageModel.messageListSync
        // Reversed copy: for a model list [m3, m2, m1] items become [m1, m2, m3], and each item
        // records the createdAt of the message before it, so m2 gets m1's and m1 gets 0.
        messages.asReversed().map { message ->
            val conversationType = messageModel.d()?.conversationType ?: 0
            val messageItem = MessageItem(
                message, conversationType,
                e.a.a(message)?.a() ?: 0,
                lastMessage?.createdAt ?: 0
            )
            lastMessage = message
            messageItem
        }.run {
            newList.addAll(this)
        }

        // Runs before the diff so a changed isLastMissedCall flag counts as a content change.
        markMissedVoip(newList)

        // diff数据，并且刷新界面
        val diffResult = calculateDiff(oldList, newList)
        // Items is replaced before dispatching, so the positions RecyclerView asks for afterwards
        // resolve against the new list.
        items = newList
        diffResult.dispatchUpdatesTo(this)

        // 滚动到第一条未读消息，没有未读消息时滚动到最后一条
        val conversation = g.a().a(messageModel.c())
        // No conversation found means no scroll at all.
        val readIndex = conversation?.readIndex ?: return
        var firstUnreadIndex = -1
        // Stops at the first item whose message index exceeds readIndex; a missing index counts as
        // 0. With readIndex 5 and indices [4, 5, 6, 7], firstUnreadIndex is 2.
        run breaking@{
            items.forEachIndexed { index, item ->
                if ((item.message?.index ?: 0L) > readIndex) {
                    firstUnreadIndex = index
                    return@breaking
                }
            }
        }

        if (items.isNotEmpty() && !scrollPending) {
            scrollPending = true
            // Scrolls to firstUnreadIndex, or to the last item when nothing is unread; the zero
            // branch gives the same result as the general one.
            messageListView.scrollToPosition(
                when {
                    firstUnreadIndex == -1 -> {
                        items.lastIndex
                    }
                    firstUnreadIndex == 0 -> {
                        0
                    }
                    else -> {
                        firstUnreadIndex
                    }
                }
            )
            messageModel.a(20)
        }
    }

    /**
     * light设备上标记最近一条超时或取消的语音通话消息
     */
    private fun markMissedVoip(newList: MutableList<MessageItem>) {
        if (!DeviceModelHelper.isLightDevice()) {
            return
        }
        pendingReadItem = null
        // Items run oldest to newest, so walking indices backwards and breaking on the first match
        // flags only the newest one; pendingReadItem keeps that item.
        for (i in newList.indices.reversed()) {
            val messageItem = newList[i]
            val message = messageItem.message ?: continue
            if (MessageViewType.getViewType(message) == MessageViewType.TYPE_VOIP_RECEIVE.value) {
                val voipContent =
                    GsonUtils.from(message.content, VoipMessageContent::class.java)
                if (voipContent.status == VoipStatus.OUT_TIME.value || voipContent.status == VoipStatus.CANCEL.value) {
                    pendingReadItem?.apply { isLastMissedCall = false }
                    messageItem.apply { isLastMissedCall = true }
                    pendingReadItem = messageItem
                    break
                }
            }
        }
    }

    /**
     * 对新老数据进行diff
     *
     * @return DiffResult，结果
     */
    private fun calculateDiff(
        oldList: MutableList<MessageItem>,
        newList: MutableList<MessageItem>
    ): DiffUtil.DiffResult {
        return DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = oldList.size

            override fun getNewListSize() = newList.size

            // Identity is uuid plus recall state, so a message that becomes recalled is treated as
            // removed and reinserted rather than changed; two null items also match.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val old = oldList.getOrNull(oldItemPosition)
                val new = newList.getOrNull(newItemPosition)
                val oldRecall: Boolean? = old?.message?.isRecalled
                val newRecall: Boolean? = new?.message?.isRecalled
                return old?.message?.uuid == new?.message?.uuid &&
                        oldRecall == newRecall
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val old = oldList.getOrNull(oldItemPosition)
                val new = newList.getOrNull(newItemPosition)
                return areContentsSame(old, new)
            }
        })
    }

    /**
     * Any difference in attributes, send status, previous createdAt or missed-call flag makes
     * DiffUtil report the row as changed.
     */
    private fun areContentsSame(oldItem: MessageItem?, newItem: MessageItem?): Boolean {
        return oldItem?.messageAttr == newItem?.messageAttr && oldItem?.message?.msgStatus == newItem?.message?.msgStatus
                && oldItem?.lastCreatedAt == newItem?.lastCreatedAt && oldItem?.isLastMissedCall == newItem?.isLastMissedCall
    }

    /**
     * 更新消息
     */
    fun updateMessage(message: Message) {
        var targetMessage: Message? = null
        var targetIndex = -1
        // Scans the whole list without stopping, so if a uuid occurred twice the last match would
        // win.
        items.forEachIndexed { index, item ->
            if (item.message?.uuid == message.uuid) {
                targetMessage = item.message
                targetIndex = index
            }
        }
        if (targetIndex == -1 || targetMessage == null) {
            return
        }
        // Rebuilt the way refreshMessages does it, taking createdAt from the preceding row, or 0
        // for the first row.
        val lastMessage: Message? = if (targetIndex > 0) items[targetIndex - 1].message else null
        val conversationType = messageModel.d()?.conversationType ?: 0
        val messageItem = MessageItem(
            message, conversationType,
            e.a.a(message)?.a() ?: 0,
            lastMessage?.createdAt ?: 0
        )
        items[targetIndex] = messageItem
        notifyItemChanged(targetIndex)
    }

    /**
     * 更新消息
     */
    fun updateMessageExt(uuid: String, ext: Map<String, String>) {
        var targetMessage: Message? = null
        var targetIndex = -1
        items.forEachIndexed { index, item ->
            if (item.message?.uuid == uuid) {
                targetMessage = item.message
                targetIndex = index
            }
        }
        if (targetIndex == -1 || targetMessage == null) {
            return
        }
        // Unlike updateMessage, the existing message is changed in place and its MessageItem kept;
        // only the row is redrawn.
        targetMessage?.putExt(ext)
        notifyItemChanged(targetIndex)
    }

    // 子类
    // region
    /**
     * 获取ViewHolder
     *
     * @param parent parent
     * @param viewType 获取getItemViewType
     * @return ViewHolder
     */
    fun createMessageViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val creator = getCreator(viewType)
        return creator.onCreateViewHolder(parent, viewType)
    }

    /**
     * 绑定ViewHolder
     *
     * @param holder holder
     * @param position 位置
     */
    fun bindViewHolder(holder: MessageViewHolder, position: Int) {
        val creator = getCreator(getItemViewType(position))
        creator.onBindViewHolder(holder, items.getOrNull(position))
    }

    private fun getCreator(viewType: Int): MessageCreator {
        // View types with no registered creator, TYPE_NONE included unless one claims it, fall
        // back to a new ErrorMessageCreator per call.
        return creators[viewType] ?: ErrorMessageCreator()
    }

    /**
     * RecyclerView callback，recycle
     *
     * @param holder holder
     */
    fun recycleViewHolder(holder: MessageViewHolder) {
        holder.recycle()
    }

    /**
     * @return itemCount
     */
    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val message = items.getOrNull(position)?.message
        return if (message != null) {
            MessageViewType.getViewType(message)
        } else {
            MessageViewType.TYPE_NONE.value
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // The casts hold because onCreateViewHolder only returns MessageViewHolder instances.
        recycleViewHolder(holder as MessageViewHolder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createMessageViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindViewHolder(holder as MessageViewHolder, position)
    }

    /**
     * Only moves the read position forward: the message's index is passed on when it exceeds the
     * conversation's readIndex, taken as 0 when no conversation is found; a position outside items
     * does nothing.
     */
    fun markRead(position: Int) {
        items.getOrNull(position)?.message?.apply {
            val conversation = g.a().a(conversationId)
            val readIndex = conversation?.readIndex ?: 0L
            ChatSessionCleaner.log("DaliMessageListAdapter", "scrolled markRead, position = $position, message content = $content, index = $index, readIndex = $readIndex")
            if (index > readIndex) {
                g.a().a(conversationId, index)
            }
        }
    }

    // endregion

    interface ScrollCallback {
        /**
         * Called by refreshMessages with an adapter position to scroll to.
         */
        fun scrollToPosition(target: Int)
    }

    companion object
}
