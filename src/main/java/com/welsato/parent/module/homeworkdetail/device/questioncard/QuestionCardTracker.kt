/*
 * Adds per-question timing and drag logging on top of the card container presenter. One timer,
 * keyed question_item_time_trcker_key, measures the time spent on a question. consumeElapsedTime
 * reads and restarts it, subtracting time spent in background as recorded by the app background
 * listener. recordCurrentPosition credits that time to the item at the old position before moving
 * currentPosition. Positions touched by question changes are collected in dirtyPositions and
 * refreshed together by checkLayerView, while collapsing the card pauses it and flags a pending
 * flush for the next index change.
 */
package com.welsato.parent.module.homeworkdetail.device.questioncard

import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.track.Event
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.TimeTracker
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.basebiz.track.QuestionCardTracker as CardPopupTracker
import com.welsato.parent.module.questioncard_device.cardcontainer.QuestionCardContainerPresenter
import com.welsato.parent.module.questioncard_device.questionitem.QuestionItemController

/**
 * Presenter base that hooks position changes, elapsed-time accumulation, and
 * card-drag logging into the presenter layer.
 */
abstract class QuestionCardTracker : QuestionCardContainerPresenter(),
    ActivityManager.OnAppBackGroundListener, ITrackHandler {
    private var nextHandler: ITrackHandler? = null
    private var paused = false
    private var currentPosition = 0
    /**
     * Set by onCardCollapsed or markPendingTimeFlush; cleared once the next index change restarts
     * the timer.
     */
    private var pendingTimeFlush = false
    /**
     * Milliseconds spent in background since the last consumeElapsedTime; reset to zero on each
     * read.
     */
    private var backgroundTime = 0L
    /**
     * A set, so a position marked twice is refreshed only once.
     */
    private val dirtyPositions: MutableSet<Int> = mutableSetOf()
    // Card status codes: 3 = top, 4 = origin, 5 = bottom
    private var cardStatus = 5

    override fun onCardIndexChanged(index: Int) {
        super.onCardIndexChanged(index)
        currentPosition = index
        DefaultSharedPs.ifUpdateQuickAsk = false
        // The popup tracker is ended only when a collapse came before this index change.
        if (paused) {
            CardPopupTracker.endCardPopup()
        }
        paused = false
        ActivityManager.getInstance().addAppBackGroundListener(this)
        // The returned time is not used here, so the span since the last read is dropped and
        // timing starts over.
        if (pendingTimeFlush) {
            consumeElapsedTime()
            pendingTimeFlush = false
        }
    }

    override fun onCardCollapsed() {
        CardPopupTracker.beginCardPopup()
        CardPopupTracker.beginFirstFrame()
        paused = true
        super.onCardCollapsed()
        pendingTimeFlush = true
    }

    override fun setNextHandler(nextHandler: ITrackHandler) {
        this.nextHandler = nextHandler
    }

    override fun getNextHandler(): ITrackHandler? = nextHandler

    private fun saveElapsedTime(position: Int?, elapsed: Long) {
        // Runs before currentPosition moves, so the elapsed time goes to the item that was being
        // viewed; a null position keeps the current one.
        val prevItem = findQuestionItem(currentPosition) as QuestionCardItemController?
        prevItem?.updateItemId(elapsed)
        position?.let { currentPosition = it }
    }

    private fun markDirty(position: Int) {
        dirtyPositions.add(position)
    }

    fun checkLayerView() {
        dirtyPositions.forEach { positionToRefresh ->
            (findQuestionItem(positionToRefresh) as QuestionCardItemController?)?.refreshCard()
        }
        dirtyPositions.clear()
    }

    override fun onQuestionIdChanged(id: Int?) {
        super.onQuestionIdChanged(id)
        currentPosition = id ?: 0
        markDirty(currentPosition)
    }

    override fun onQuestionItemChanged(position: Int, questionItem: QuestionItemController) {
        super.onQuestionItemChanged(position, questionItem)
        val item = questionItem ?: return
        val questionId = item.getImageSearchItem().searchItemId
        // Only positions 3, 4 and 5 are logged as drag states; any other position is ignored.
        when (position) {
            3 -> sendDragLog(cardStatus, position, questionId)
            4 -> sendDragLog(cardStatus, position, questionId)
            5 -> sendDragLog(cardStatus, position, questionId)
            else -> {}
        }
    }

    private fun sendDragLog(before: Int, after: Int, questionId: Long) {
        val beforeStatus = when (before) {
            3 -> "top"
            4 -> "origin"
            5 -> "bottom"
            else -> return
        }
        val afterStatus = when (after) {
            3 -> "top"
            4 -> "origin"
            5 -> "bottom"
            else -> return
        }
        // Updated only after both codes map, so the next log's before status is this after status;
        // it starts at bottom.
        cardStatus = after
        log(
            "homework_question_card_drag",
            this,
            "card_before_status" to beforeStatus,
            "card_after_status" to afterStatus,
            "question_id" to questionId.toString(),
            "scene" to "page",
        )
    }

    private fun consumeElapsedTime(): Long {
        // Example: 12000 ms tracked with 5000 ms in background yields 7000; if background exceeds
        // the tracked time, the result is clamped to 0.
        val spend = (TimeTracker.endTrack("question_item_time_trcker_key") - backgroundTime)
            .coerceAtLeast(0L)
        backgroundTime = 0L
        TimeTracker.startTrack("question_item_time_trcker_key")
        return spend
    }

    fun markPendingTimeFlush() {
        pendingTimeFlush = true
    }

    override fun onAppBackground() {
        TimeTracker.startTrack("backgroun_time_tracker_tag")
    }

    override fun onAppForeground() {
        backgroundTime += TimeTracker.endTrack("backgroun_time_tracker_tag")
    }

    fun unregisterBackgroundListener() {
        ActivityManager.getInstance().removeAppBackGroundListener(this)
    }

    fun onQuestionChanged(position: Int) {
        markDirty(position)
        recordCurrentPosition(position)
    }

    fun recordCurrentPosition(position: Int?) {
        // Reading the time first and saving it second is what attributes it to the previous
        // position.
        val spend = consumeElapsedTime()
        saveElapsedTime(position, spend)
    }

    override fun handleTrackEvent(event: Event) {
        // Events are not handled here
    }
}
