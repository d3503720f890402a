/*
 * Base container for swipeable V2 question cards, adding study-time tracking, refresh bookkeeping
 * and drag logging on top of the library presenter. A single TimeTracker key measures time spent
 * on the current card. App background periods are summed and subtracted when a card is left or
 * re-selected. Pause and selection work as a pair: onPause sets flags that the next onItemSelected
 * uses to end the popup trace and restart the timer. Page changes and removals queue indices that
 * checkLayoutParams later refreshes in one pass.
 */
package com.welsato.parent.module.homeworkdetail.common.questioncard.modelv2

import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.track.Event
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.TimeTracker
import com.welsato.h.model_image_search.proto.Model_ImageSearch.ImageSearchItemV2
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.basebiz.track.QuestionCardTracker
import com.welsato.parent.module.homeworkdetail.common.questioncard.CardItemStatus
import com.welsato.parent.module.questioncard.base.cardcontainer.QuestionCardContainerPresenter
import com.welsato.parent.module.questioncard.base.questionitem.QuestionItemKey as LibQuestionItemKey
import com.welsato.parent.module.questioncard.base.questionitem.QuestionItemController

/**
 * 题卡滑动容器
 */
abstract class BaseQuestionCardContainer : QuestionCardContainerPresenter(), ActivityManager.OnAppBackGroundListener, ITrackHandler {
    /**
     * Next link in the ITrackHandler chain, held only through setNextHandler and getNextHandler.
     */
    private var nextHandler: ITrackHandler? = null

    private var wasPaused = false

    private var shouldResumeTimer = false

    /** App 在后台的总时长 */
    private var backgroundDuration = 0L

    //当前流动到的题的索引坐标
    private var currentIndex = 0

    //需要刷新的item索引
    private val pendingIndices = mutableSetOf<Int>()

    //默认在底部
    private var cardStatus = 5

    override fun onItemSelected(position: Int) {
        super.onItemSelected(position)
        currentIndex = position
        DefaultSharedPs.ifUpdateQuickAsk = false

        // 之前执行过onPause时，标记popup结束埋点
        if (wasPaused) {
            QuestionCardTracker.endCardPopup()
        }
        // Reset after the check so the popup trace ends once per pause.
        wasPaused = false

        ActivityManager.getInstance().addAppBackGroundListener(this)

        // 之前执行过onPause时，重新开始计时
        if (shouldResumeTimer) {
            // The measured duration is dropped here; only the timer restart and background reset
            // matter.
            consumeStudyTime()
            shouldResumeTimer = false
        }
    }

    override fun onPause() {
        QuestionCardTracker.beginCardPopup()
        QuestionCardTracker.beginFirstFrame()

        wasPaused = true
        super.onPause()
        // Set after the parent's onPause so the next selection restarts the study timer.
        shouldResumeTimer = true
    }

    override fun setNextHandler(nextHandler: ITrackHandler) {
        this.nextHandler = nextHandler
    }

    override fun getNextHandler() = nextHandler

    private fun addPendingIndex(index: Int){
        pendingIndices.add(index)
    }

    /**
     * Refreshes every queued card, then empties the queue so each index is refreshed once per
     * call.
     */
    fun checkLayoutParams(){
        for(index in pendingIndices) {
            val item = getItem<ImageSearchItemController>(index)
            item?.refreshCard()
        }
        pendingIndices.clear()
    }


    override fun onPageChanged(position: Int?) {
        super.onPageChanged(position)
        // A null position falls back to index 0.
        currentIndex = position ?: 0
        addPendingIndex(currentIndex)
    }

    override fun onItemChanged(position: Int, item: QuestionItemController<*>?) {
        super.onItemChanged(position, item)
        val itemModel = item?.imageSearchItem as? ImageSearchItemV2
        val questionId = itemModel?.searchItemId ?: return

        // The position is taken as the new drag status and compared with the last known
        // cardStatus.
        if (position == 3 || position == 4 || position == 5) {
            logDragStatus(cardStatus, position, questionId)
        }

    }

    /**
     * For example, cardStatus 5 and after 3 log "bottom" to "top" and set cardStatus to 3; any
     * code outside 3 to 5 returns before cardStatus changes.
     */
    private fun logDragStatus(before: Int, after: Int, questionId: Long){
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
        cardStatus = after

        log(
            "homework_question_card_drag",
            this,
            "card_before_status" to beforeStatus,
            "card_after_status" to afterStatus,
            "question_id" to questionId.toString(),
            "scene" to "page"
        )
    }


    /**
     * Ends and restarts the study timer, subtracting background time; for example, 60000 tracked
     * minus 15000 background gives 45000, and a negative result becomes 0.
     */
    private fun consumeStudyTime(): Long {
        val endTotalDuration = TimeTracker.endTrack("question_item_time_trcker_key")
        val duration = (endTotalDuration - backgroundDuration).coerceAtLeast(0L)
        backgroundDuration = 0

        TimeTracker.startTrack("question_item_time_trcker_key")

        return duration
    }

    fun markResumeNeeded() {
        shouldResumeTimer = true
    }

    override fun onAppBackground() {
        TimeTracker.startTrack("backgroun_time_tracker_tag")
    }

    override fun onAppForeground() {
        val duration = TimeTracker.endTrack("backgroun_time_tracker_tag")
        // Adds to the total, so several background periods within one card are all subtracted.
        backgroundDuration += duration
    }

    fun unregisterBackgroundListener() {
        ActivityManager.getInstance().removeAppBackGroundListener(this)
    }

    fun onItemRemoved(position: Int){
        addPendingIndex(position)
        // Leaves the card at currentIndex, which the caller relies on still pointing at the
        // removed item.
        onItemLeft(position)
    }

    fun onItemLeft(nextPosition: Int?){
        // Must use currentIndex before it is moved below, so the card being left is reported and
        // reset.
        val item = getItem<ImageSearchItemController>(currentIndex)
        if (item != null) {
            item.setCardStatus(CardItemStatus.LEFT)
            // Reports the time spent on this card and restarts the timer for the next one.
            item.onScrollOffsetReport(consumeStudyTime())
            item.clearPendingExpose()
            item.isExpandedHaha = false
            item.h5Exposer.cancel()
        }
        if (nextPosition != null) {
            currentIndex = nextPosition
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <ITEM> getItems(): List<ITEM> {
        // Returns an empty list when there is no page.
        val result = getImageSearchPage()?.itemV2S ?: listOf()
        return result as List<ITEM>
    }

    /**
     * Only V2 items with this module's key type are matched; anything else reports as not handled.
     */
    override fun <ITEM : Any> handleEvent(key: LibQuestionItemKey, item: ITEM): Boolean {
        if (key !is QuestionItemKey) return false
        if (item !is ImageSearchItemV2) return false
        return key.matches(item)
    }

    override fun handleTrackEvent(event: Event) {
    }

}
