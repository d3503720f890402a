/*
 * Loads the feedback chat history page by page and turns each response into a flat list of chat
 * rows, with time stamp rows mixed in, that the view replaces, prepends or appends. reloadHistory
 * clears the paging cursors and the time stamp recorder, then runs the initial load. That load
 * replaces the list, stores the first and last item ids and subscribes to auto-reply pushes. Each
 * push then calls loadMoreHistory. The recorder keeps its state across pages until the next
 * reload.
 */
package com.welsato.parent.module.feedback.presenter

import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.h.service.proto.Pb_Service
import com.welsato.h.user.proto.PB_User
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.feedback.view.FeedbackHistoryView
import com.welsato.parent.module.feedback.model.DefaultFeedbackChatItem
import com.welsato.parent.module.feedback.model.FeedbackChatImage
import com.welsato.parent.module.feedback.model.FeedbackChatItem
import com.welsato.parent.module.feedback.model.MyFeedbackChatModel
import com.welsato.parent.module.feedback.remote.FeedbackRemoteService
import com.welsato.parent.module.feedback.remote.req.FeedbackListReq
import com.welsato.parent.module.feedback.remote.resp.FeedbackListResp
import com.welsato.parent.module.ws.api.FeedbackAutoReplyWsService

private const val TAG = "module-feedback"

private const val TYPE_CHAT_TIME_STAMP = 1
private const val TYPE_CHAT_ASSISTANT = 2
private const val TYPE_CHAT_PARENT = 3

private const val FEEDBACK_IMAGE_SINGLE = 0

private const val CHAT_ACTION_REPLACE = 0
private const val CHAT_ACTION_ADD_BELOW = 1
private const val CHAT_ACTION_ADD_TOP = 2

class MyFeedbackChatPresenter : BaseParentPresenter<FeedbackHistoryView>() {

    /**
     * Shared by every buildChatModels call, so whether a new page gets time stamp rows depends on
     * the last stamp any earlier page emitted.
     */
    private val recoder by lazy { TimeStampRecorder() }

    /**
     * Paging cursors taken from the most recent response's data; 0 means no id is known.
     */
    private var lastItemId = 0
    private var firstItemId = 0

    private var autoReplySubscribed = false

    /**
     * 获取列表初始化（第一次）
     */
    fun reloadHistory() {
        lastItemId = 0
        firstItemId = 0

        recoder.reset()

        loadFeedbackHistory()
    }

    /**
     * 獲取列表下一页
     */
    fun loadMoreHistory() {
        // With a known first id, this requests a page by firstId, which the subscriber adds at the
        // top; otherwise it falls back to an initial load that replaces the list.
        if (firstItemId != 0) loadFeedbackHistory(firstItemId) else loadFeedbackHistory()
    }

    /**
     * The ids pick the case: both null means an initial load, a lastId means append below, and
     * only a firstId means prepend.
     */
    private fun loadFeedbackHistory(firstId: Int? = null, lastId: Int? = null) {
        bindObservableLifeCycle(
            FeedbackRemoteService
                .fetchFeedbackHistory(FeedbackListReq(firstId, lastId))
                .ioMain()
        )
            .subscribe(
                { resp ->
                    HLogger.tag(TAG).d("loadFeedbackHistory success, number: ${resp.data?.size}")
                    // The response's default assistant item is only put in on an initial load.
                    val list = buildChatModels(resp, firstId == null && lastId == null)
                    view.showRetryContent()

                    when {
                        firstId == null && lastId == null -> {
                            view.showChatList(CHAT_ACTION_REPLACE, list)
                            updateLastItemId(resp)
                            updateFirstItemId(resp)
                            // loadAutoReply's own flag keeps repeated reloads from subscribing
                            // twice.
                            loadAutoReply()
                        }
                        lastId != null -> {
                            view.showChatList(CHAT_ACTION_ADD_BELOW, list)
                            updateLastItemId(resp)
                        }
                        else -> {
                            view.showChatList(CHAT_ACTION_ADD_TOP, list)
                            updateFirstItemId(resp)
                        }
                    }
                },
                { throwable ->
                    HLogger.tag(TAG).e("loadFeedbackHistoryInner: ${throwable.message}")
                    // Cursors stay unchanged on error, so a retry repeats the same request.
                    view.showRetryNetError()
                },
                { /* do nothing */ },
                { view.showRetryLoading() }
            )
    }

    private fun buildChatModels(resp: FeedbackListResp, putDefault: Boolean): MutableList<MyFeedbackChatModel> {
        val models = ArrayList<MyFeedbackChatModel>()

        if (putDefault) {
            resp.defaultItem?.let { default ->
                val time = default.pubDate.toLongOrNull() ?: 0L
                if (recoder.shouldRecord(time)) {
                    models += toTimeStampModel(default.pubDate)
                }
                models += toDefaultChatModel(default)
            }
        }

        // Items are mapped in reverse order, while updateFirstItemId and updateLastItemId read the
        // unreversed data.
        resp.data?.asReversed()?.forEach { item ->
            val time = item.pubDate.toLongOrNull() ?: 0L
            if (recoder.shouldRecord(time)) {
                models += toTimeStampModel(item.pubDate)
            }
            models += toChatModels(item)
        }

        return models
    }

    private fun updateLastItemId(resp: FeedbackListResp) {
        // Null or empty data sets the cursor to 0, which makes loadMoreHistory fall back to a full
        // initial load.
        lastItemId = resp.data?.lastOrNull()?.id ?: 0
    }

    private fun updateFirstItemId(resp: FeedbackListResp) {
        firstItemId = resp.data?.firstOrNull()?.id ?: 0
    }

    private fun toChatModels(item: FeedbackChatItem): List<MyFeedbackChatModel> {
        val models = ArrayList<MyFeedbackChatModel>()

        // Type 0 maps to the parent side; any other value maps to the assistant side.
        val type = if (item.type == 0) TYPE_CHAT_PARENT else TYPE_CHAT_ASSISTANT

        // Each item always yields one text row first; image rows follow with the same type, time
        // and avatar.
        models += MyFeedbackChatModel(
            type = type,
            time = item.pubDate,
            content = item.content,
            avatarUrl = item.avatarUrl
        )

        // Single mode uses imageUrl and its size and skips it if null or blank; any other mode
        // adds one row per imageList entry, or none if the list is null.
        if (item.isMultiImage == FEEDBACK_IMAGE_SINGLE) {
            item.imageUrl?.takeIf { it.isNotBlank() }?.let { url ->
                models += MyFeedbackChatModel(
                    type = type,
                    time = item.pubDate,
                    avatarUrl = item.avatarUrl,
                    image = FeedbackChatImage(url, item.imageWidth, item.imageHeight)
                )
            }
        } else {
            item.imageList?.forEach { image ->
                models += MyFeedbackChatModel(
                    type = type,
                    time = item.pubDate,
                    avatarUrl = item.avatarUrl,
                    image = image
                )
            }
        }

        return models
    }

    private fun toDefaultChatModel(item: DefaultFeedbackChatItem): MyFeedbackChatModel {
        return MyFeedbackChatModel(
            type = TYPE_CHAT_ASSISTANT,
            time = item.pubDate,
            content = item.content
        )
    }

    private fun toTimeStampModel(time: String): MyFeedbackChatModel {
        return MyFeedbackChatModel(
            type = TYPE_CHAT_TIME_STAMP,
            time = time
        )
    }

    fun clearCounter() {
        val req = PB_User.CounterClearReq().apply {
            // The result is ignored; the call only asks the server to clear the counter.
            replayReport = true
        }
        bindObservableLifeCycle(Pb_Service.clearCounterRxJava(req).ioMain())
            .subscribe()
    }

    fun loadAutoReply() {
        if (autoReplySubscribed) return
        // Set before subscribing; doFinally clears it when the stream ends or is disposed, so a
        // later call can subscribe again.
        autoReplySubscribed = true
        bindObservableLifeCycle(
            load(FeedbackAutoReplyWsService::class.java).feedbackAutoReply
                .doFinally { autoReplySubscribed = false }
        )
            .subscribe { loadMoreHistory() }
    }

    class TimeStampRecorder {
        companion object {
            /**
             * The gap between stamps must exceed 5 * 60 in pubDate units.
             */
            private const val period: Long = 5 * 60
        }

        private var lastRecordedTime: Long = 0

        fun reset() {
            lastRecordedTime = 0L
        }

        fun shouldRecord(recordTime: Long): Boolean {
            // Non-positive times are never stamped and leave the state unchanged.
            if (recordTime <= 0) return false
            // Example: last 1000, then 1300 gives a gap of 300, which is not above the period, so
            // false; 1301 gives true and last becomes 1301. After reset, last is 0, so the first
            // time above 300 is stamped.
            val shouldRecord = (recordTime - lastRecordedTime) > period
            if (shouldRecord) {
                lastRecordedTime = recordTime
            }
            return shouldRecord
        }
    }
}
