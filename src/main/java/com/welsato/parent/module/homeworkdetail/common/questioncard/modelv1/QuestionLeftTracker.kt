/*
 * Tracks how far a question card has been read inside its web view and reports that when the card
 * is closed. The setCardState, updateExpandState and onScroll calls keep two flags current:
 * needSlide (the content is taller than the visible part of the card) and fullyRead (the content
 * has been scrolled to its end). logQuestionLeft checks fullyRead once more against the stored
 * card height. It then sends both flags with the item's identifiers to the web view as a
 * "view.card.closed" event. fullyRead only ever turns on until resetFullyRead is called.
 */
package com.welsato.parent.module.homeworkdetail.common.questioncard.modelv1

import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.LogParams
import com.welsato.h.model_image_search.proto.Model_ImageSearch
import com.welsato.parent.module.basebiz.webview.cache.HScrollWebViewHolder
import org.json.JSONObject

/**
 * isCardStaticExpand is asked for the current expanded state whenever updateExpandState runs,
 * rather than keeping a cached value.
 */
class QuestionLeftTracker(
    private val controller: ImageSearchCardItem,
    private val isCardStaticExpand: () -> Boolean
) {
    /**
     * Set only when the visible card bottom is above zero, so an off-screen update keeps the
     * previous value.
     */
    private var needSlide = false
    private var isExpanded = false
    private var expandedHeight = 0
    private var collapsedHeight = 0
    private var fullyRead = false

    fun updateExpandState(position: Int) {
        isExpanded = isCardStaticExpand()
        // The position argument is used as the content height, and the stored height for the
        // current state is used as the card bottom.
        updateNeedSlide(position, if (isExpanded) expandedHeight.toFloat() else collapsedHeight.toFloat())
    }

    fun updateExpandStateIfPositive(position: Int) {
        if (position > 0) {
            isExpanded = isCardStaticExpand()
            updateNeedSlide(position, if (isExpanded) expandedHeight.toFloat() else collapsedHeight.toFloat())
        }
    }

    private fun updateNeedSlideForView(cardBottomY: Float) {
        val webView = controller.getWebView() ?: return
        updateNeedSlide(webView.height, cardBottomY)
    }

    private fun updateNeedSlide(contentHeight: Int, cardBottomY: Float) {
        val visibleCardBottom = cardBottomY - controller.getScrollOffset()
        // A card scrolled fully out of view gives no usable comparison, so needSlide is left as it
        // was.
        if (visibleCardBottom <= 0f) return
        // The 20 px margin absorbs small overflows; for example, height 1000, bottom 900 and
        // offset 100 give 980 > 800, so needSlide is true.
        needSlide = contentHeight - 20f > visibleCardBottom
    }

    fun setCardState(
        expanded: Boolean,
        expandedHeight: Int,
        collapsedHeight: Int,
    ) {
        isExpanded = expanded
        this.expandedHeight = expandedHeight
        this.collapsedHeight = collapsedHeight
        val cardBottomY = if (expanded) expandedHeight.toFloat() else collapsedHeight.toFloat()
        // Heights must be stored before this call, because updateExpandState and logQuestionLeft
        // reuse them later.
        updateNeedSlideForView(cardBottomY)
    }

    fun onScroll(position: Int) {
        checkFullyRead(position.toFloat())
        updateNeedSlideForView(position.toFloat())
    }

    fun checkFullyRead(cardBottomY: Float) {
        // Latched: once true it stays true until resetFullyRead.
        if (fullyRead) return
        val wv = controller.getWebView() ?: return
        val contentHeight = wv.height
        if (contentHeight <= 0) return
        // Reading the scroll position needs the web view's grandparent to be an
        // HScrollWebViewHolder; any other layout skips the check.
        val scrollParent = wv.parent?.parent as? HScrollWebViewHolder ?: return
        val visibleCardBottom = cardBottomY - controller.getScrollOffset()
        // For example, height 1000, scrollY 300 and visible bottom 700 give 680 <= 700, so the
        // card counts as fully read.
        if (contentHeight - scrollParent.scrollY - 20f <= visibleCardBottom) {
            markFullyRead()
        }
    }

    fun markFullyRead() {
        fullyRead = true
    }

    fun resetFullyRead() {
        fullyRead = false
    }

    fun logQuestionLeft(
        duration: Long,
        addParams: (JSONObject) -> Unit,
        logParams: LogParams?
    ) {
        val wv = controller.getWebView() ?: return

        val cardBottomY = if (isExpanded) expandedHeight.toFloat() else collapsedHeight.toFloat()
        // Refreshes fullyRead for the final state before it is sent.
        checkFullyRead(cardBottomY)

        // Only the v1 ImageSearchItem model is supported here; any other type fails this cast.
        val itemModel = controller.imageSearchItem as Model_ImageSearch.ImageSearchItem

        val data = JSONObject()
        data.put("question_id", itemModel.searchItemId.toString())
        data.put("duration", duration.toString())
        data.put("item_type", itemModel.correctType.toString())
        data.put("fully_read", if (fullyRead) "yes" else "no")
        data.put("need_slide", if (needSlide) "yes" else "no")
        data.put("correct_item_id", itemModel.searchCorrectId.toString())
        data.put("text_explain_type", controller.textExplainType)
        data.put("text_answer_type", controller.textAnswerType)
        data.put("video_type", controller.videoType)
        data.put("subject", controller.subjectName)

        data.put("item_id", (controller.currentItem?.itemId ?: 0L).toString())

        val itemIndex = controller.itemIndex + 1  // 从 1 开始
        data.put("sort", itemIndex)
        data.put("event_name", controller.getPageKey())

        // logParams entries are written after the fixed keys, and addParams runs last, so either
        // can overwrite a field set above.
        logParams?.getAll()?.forEach {
            data.put(it.key, it.value)
        }
        addParams.invoke(data)
        HLogger.tag("module-homeworkcorre-common").d("logQuestionLeft, send event $data")
        JsbridgeEventHelper.sendEvent("view.card.closed", data, wv)

        // The banner event follows the close event and is sent only for fully read cards.
        if (fullyRead) {
            JsbridgeEventHelper.sendEvent("view.card.bannerShow", null, wv)
        }
    }

    companion object
}
