/*
 * Keeps reading state for each card and reports it over the JS bridge when the card is left.
 * Height setters and scroll callbacks feed two checks: checkNeedSlide records whether the view is
 * taller than the unread part of the content, and checkFullyRead latches fullyRead once the scroll
 * offset reaches that unread part. logQuestionLeft rechecks fullyRead, then sends view.card.closed
 * with both flags. After that it sends view.card.bannerShow, but only when fullyRead is set.
 * resetFullyRead clears the latch so the card can be tracked again.
 */
package com.welsato.parent.module.homeworkdetail.device.questioncard

import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.LogParams
import com.welsato.parent.module.basebiz.webview.cache.HScrollWebViewHolder
import com.welsato.parent.module.homeworkdetail.device.correction.searchCorrectId
import com.welsato.parent.module.homeworkdetail.device.correction.solveItem
import org.json.JSONObject

/**
 * Tracks content read progress & emits the `view.card.closed` JS bridge event
 * whenever the user stops interacting with a card instance.
 */
class CardScrollTracker(
    private val controller: QuestionCardItemController,
    private val isCardStaticExpand: () -> Boolean
) {
    /**
     * Only changes when the unread height is positive; otherwise the last computed value stays.
     */
    private var needSlide: Boolean = false
    private var isExpanded: Boolean = false
    private var expandedHeight: Int = 0
    private var collapsedHeight: Int = 0
    /**
     * Latched: once true, checkFullyRead returns early until resetFullyRead is called.
     */
    private var fullyRead: Boolean = false

    fun refreshExpandState(position: Int) {
        isExpanded = isCardStaticExpand()
        checkNeedSlide(position, if (isExpanded) expandedHeight.toFloat() else collapsedHeight.toFloat())
    }

    fun refreshExpandStateIfPositive(position: Int) {
        // Non-positive positions leave the expand state and needSlide untouched.
        if (position <= 0) return
        isExpanded = isCardStaticExpand()
        checkNeedSlide(position, if (isExpanded) expandedHeight.toFloat() else collapsedHeight.toFloat())
    }

    private fun updateViewHeight(height: Float) {
        // Nothing is measured until the web view exists; its current height is then compared with
        // the given content height.
        val webView = controller.getWebView() ?: return
        checkNeedSlide(webView.height, height)
    }

    private fun checkNeedSlide(viewHeight: Int, offset: Float) {
        val unreadHeight = offset - controller.getDefaultHeight()
        // A content height no taller than the default height leaves needSlide as it was.
        if (unreadHeight <= 0) return
        // Example: view 500, offset 900 and default 400 give unread 500; 480 > 500 is false, so
        // needSlide is false.
        needSlide = viewHeight - 20f > unreadHeight
    }

    fun setExpandHeights(expanded: Boolean, expandedH: Int, collapsedH: Int) {
        isExpanded = expanded
        expandedHeight = expandedH
        collapsedHeight = collapsedH
        // Both heights are stored so that later scroll and leave checks use the one matching the
        // expand state, and needSlide is re-evaluated right away.
        updateViewHeight(if (expanded) expandedH.toFloat() else collapsedH.toFloat())
    }

    fun onScrollChanged(scrollY: Int) {
        // The content height follows the stored expand state; the scroll offset itself is read
        // from the holder inside checkFullyRead.
        val contentHeight = if (isExpanded) expandedHeight.toFloat() else collapsedHeight.toFloat()
        checkFullyRead(contentHeight)
        updateViewHeight(contentHeight)
    }

    fun checkFullyRead(offset: Float) {
        if (fullyRead) return
        val webView = controller.getWebView() ?: return
        val viewHeight = webView.height
        if (viewHeight <= 0) return
        // Walk up to the HScrollWebViewHolder (grandparent) to read scroll offset.
        val parent = webView.parent?.parent
        val viewHolder = parent as? HScrollWebViewHolder ?: return
        // Example: view 800 and holder scrollY 300 give remaining 480; offset 1000 and default 400
        // give unread 600, and 480 <= 600 marks the card read.
        val remaining = viewHeight - viewHolder.scrollY - 20f
        val unreadHeight = offset - controller.getDefaultHeight()
        if (remaining <= unreadHeight) {
            markFullyRead()
        }
    }

    fun markFullyRead() {
        fullyRead = true
    }

    fun resetFullyRead() {
        fullyRead = false
    }

    /**
     * Emit the `view.card.closed` JS bridge event describing how long the user
     * actually viewed the card and whether they scrolled through enough content
     * to qualify for the "banner show" follow-up event.
     */
    fun logQuestionLeft(
        duration: Long,
        addParams: (JSONObject) -> Unit,
        params: LogParams?
    ) {
        val webView = controller.getWebView() ?: return
        // Refreshes the latch, so a scroll made just before leaving still counts in fully_read and
        // in the banner event.
        checkFullyRead(if (isExpanded) expandedHeight.toFloat() else collapsedHeight.toFloat())
        val json = JSONObject().apply {
            put("question_id", controller.getImageSearchItem().searchItemId.toString())
            put("duration", duration.toString())
            put("item_type", controller.getImageSearchItem().solveItem?.autoSolveType ?: "")
            put("fully_read", if (fullyRead) "yes" else "no")
            put("need_slide", if (!needSlide) "no" else "yes")
            put("correct_item_id", controller.getImageSearchItem().searchCorrectId.toString())
            put("text_explain_type", controller.getTextExplainType())
            put("text_answer_type", controller.getTextAnswerType())
            put("video_type", controller.getVideoType())
            put("subject", controller.getSubjectName())
            put("item_id", controller.matrixItem?.itemId?.toString() ?: "0")
            put("event_name", controller.getSubPage())
        }
        // Entries from params are written after the fixed keys, so a matching key replaces its
        // value; addParams runs last and can override both.
        params?.all?.forEach { entry ->
            json.put(entry.key, entry.value)
        }
        addParams(json)
        HLogger.tag(TAG).d("logQuestionLeft, send event $json")
        JsbridgeEventHelper.sendEvent("view.card.closed", json, webView)
        // Sent after the closed event, and only when fullyRead is set.
        sendBannerShow()
    }

    private fun sendBannerShow() {
        val webView = controller.getWebView() ?: return
        if (fullyRead) {
            JsbridgeEventHelper.sendEvent("view.card.bannerShow", null, webView)
        }
    }

    companion object {
        private const val TAG = "module-homeworkcorre-device"
    }
}
