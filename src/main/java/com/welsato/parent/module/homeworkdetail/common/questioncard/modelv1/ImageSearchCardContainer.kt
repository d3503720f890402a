/*
 * Drives a card pager for image-search question items: it lists displayed items, matches item keys
 * to items, times each card and logs card drags. onPause starts popup and first-frame tracking and
 * arms a pending flag and a time record. The next onItemSelected closes these by ending the popup
 * track and taking the elapsed time. App background and foreground callbacks add up background
 * time, which takeElapsedTime subtracts. Positions touched by page changes or dismissals are
 * queued in a set and refreshed together by checkLayoutParams. dismissItemInternal closes out the
 * current card before moving currentPosition.
 */
package com.welsato.parent.module.homeworkdetail.common.questioncard.modelv1

import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.track.Event
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.TimeTracker
import com.welsato.h.model_image_search.proto.Model_ImageSearch
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.basebiz.track.QuestionCardTracker
import com.welsato.parent.module.homeworkdetail.common.questioncard.CardItemStatus
import com.welsato.parent.module.questioncard.base.cardcontainer.QuestionCardContainerPresenter
import com.welsato.parent.module.questioncard.base.questionitem.QuestionItemController
import com.welsato.parent.module.questioncard.base.questionitem.QuestionItemKey

abstract class ImageSearchCardContainer : QuestionCardContainerPresenter(), ActivityManager.OnAppBackGroundListener,
    ITrackHandler {

    private var nextHandler: ITrackHandler? = null
    /**
     * Set by onPause, so only the first onItemSelected after a pause ends the card popup track.
     */
    private var trackPending = false
    private var shouldRecordTime = false
    private var backgroundTime = 0L
    private var currentPosition = 0
    /**
     * Positions waiting for a slide refresh; as a set, a position queued twice is refreshed once.
     */
    private val pendingPositions = mutableSetOf<Int>()
    /**
     * The last logged drag status, used as the "before" value of the next drag log; it starts at
     * 5, which logDragEvent maps to bottom.
     */
    private var dragStatus = 5

    override fun <ITEM> getItems(): List<ITEM> {
        // Items whose display flag is false are dropped; with no page the list is empty. The cast
        // to List<ITEM> is unchecked.
        return (getImageSearchPage()?.items?.filter { it.display } ?: emptyList()) as List<ITEM>
    }

    override fun <ITEM : Any> handleEvent(indetityIndex: QuestionItemKey, data: ITEM): Boolean {
        if (indetityIndex !is ImageSearchItemKey) {
            return false
        }
        if (data !is Model_ImageSearch.ImageSearchItem) {
            return false
        }

        // Keys are built as "<searchItemId>_<searchCorrectId>"
        val primaryKey = indetityIndex.getPrimaryKey()
        // Example: searchItemId 12 with searchCorrectId 3 matches only the primary key "12_3"; any
        // other key or item type has already returned false.
        return primaryKey == "${data.searchItemId}_${data.searchCorrectId}"
    }

    override fun setNextHandler(nextHandler: ITrackHandler) {
        this.nextHandler = nextHandler
    }

    override fun getNextHandler(): ITrackHandler? {
        return nextHandler
    }

    private fun addPendingPosition(position: Int) {
        pendingPositions.add(position)
    }

    fun checkLayoutParams() {
        pendingPositions.forEach { position ->
            (getItem(position) as ImageSearchCardItem?)?.notifySlideRefresh()
        }
        // Cleared after the loop, so each queued position is refreshed once per call.
        pendingPositions.clear()
    }

    override fun onPause() {
        QuestionCardTracker.beginCardPopup()
        QuestionCardTracker.beginFirstFrame()
        trackPending = true

        // Trackers begin before the superclass pause runs, and the time record is armed only after
        // it.
        super.onPause()

        shouldRecordTime = true
    }

    override fun onItemSelected(selectedItem: Int) {
        super.onItemSelected(selectedItem)

        currentPosition = selectedItem
        DefaultSharedPs.ifUpdateQuickAsk = false

        if (trackPending) {
            QuestionCardTracker.endCardPopup()
        }
        trackPending = false

        // Registered on every selection, so background time is counted while a card is shown.
        ActivityManager.getInstance().addAppBackGroundListener(this)
        // Only a pause or requestTimeRecord arms this, so ordinary selections don't restart the
        // card timer.
        if (shouldRecordTime) {
            takeElapsedTime()
            shouldRecordTime = false
        }
    }

    override fun onPageChanged(page: Int?) {
        super.onPageChanged(page)
        val pos = page ?: 0
        currentPosition = pos
        // A null page is treated as page 0, and that position is queued for a slide refresh.
        addPendingPosition(pos)
    }

    override fun onItemChanged(position: Int, item: QuestionItemController<*>?) {
        super.onItemChanged(position, item)

        val imageSearchItem = item?.imageSearchItem as? Model_ImageSearch.ImageSearchItem
        imageSearchItem?.let {
            val questionId = it.searchItemId
            when (position) {
                // Only positions 3, 4 and 5 are logged; the position is passed as the new status
                // and the stored dragStatus as the old one.
                3, 4, 5 -> {
                    logDragEvent(dragStatus, position, questionId)
                }
            }
        }
    }

    // Drag positions: 3 is top, 4 is origin, 5 is bottom
    private fun logDragEvent(beforeStatus: Int, afterStatus: Int, questionId: Long) {
        val before = when (beforeStatus) {
            3 -> "top"
            4 -> "origin"
            5 -> "bottom"
            else -> return
        }
        val after = when (afterStatus) {
            3 -> "top"
            4 -> "origin"
            5 -> "bottom"
            else -> return
        }
        // Reached only when both values map to a name, so an unknown status logs nothing and
        // leaves dragStatus unchanged.
        dragStatus = afterStatus
        log(
            "homework_question_card_drag",
            this,
            "card_before_status" to before,
            "card_after_status" to after,
            "question_id" to questionId.toString(),
            "scene" to "page"
        )
    }

    // Time since the last call, without the time spent in background; restarts the timer
    private fun takeElapsedTime(): Long {
        val total = TimeTracker.endTrack("question_item_time_trcker_key")
        // Example: a total of 10000 with 3000 spent in background gives 7000; if background time
        // exceeds the total, the result is clamped to 0.
        var elapsedTime = total - backgroundTime
        if (elapsedTime < 0L) {
            elapsedTime = 0L
        }
        // Reset so that background time is subtracted from only one interval.
        backgroundTime = 0L
        TimeTracker.startTrack("question_item_time_trcker_key")
        return elapsedTime
    }

    fun requestTimeRecord() {
        shouldRecordTime = true
    }

    override fun onAppBackground() {
        TimeTracker.startTrack("backgroun_time_tracker_tag")
    }

    override fun onAppForeground() {
        val time = TimeTracker.endTrack("backgroun_time_tracker_tag")
        // Added up across several background trips until takeElapsedTime consumes it.
        backgroundTime += time
    }

    fun unregisterBackgroundListener() {
        ActivityManager.getInstance().removeAppBackGroundListener(this)
    }

    fun dismissItem(position: Int) {
        addPendingPosition(position)
        dismissItemInternal(position)
    }

    /**
     * Closes out the card at the old currentPosition before moving to selectedItem; a missing card
     * is skipped, and a null selectedItem leaves the position unchanged.
     */
    fun dismissItemInternal(selectedItem: Int?) {
        (getItem(currentPosition) as ImageSearchCardItem?)?.let {
            it.lifecycleStatus = CardItemStatus.LEFT
            // takeElapsedTime also restarts the timer, so timing for the next card starts here.
            it.notifyItemIdChanged(takeElapsedTime())
            it.clearPendingCallbacks()
            it.exposeEnabled = false
            it.h5Exposer.cancel()
        }
        if (selectedItem != null) currentPosition = selectedItem
    }

    override fun handleTrackEvent(event: Event) {

    }
}
