/*
 * Collects reading state for a question card shown in a web view and reports it when the card is
 * left. Heights from setExpandHeights and the expand flag feed updateNeedSlide, which decides
 * whether the content is taller than the visible part, while scroll callbacks feed checkFullyRead.
 * Once fullyRead turns true it stays so until clearFullyRead. logQuestionLeft checks reading once
 * more and sends the result to the web view.
 */
package com.welsato.parent.module.homeworkdetail.common.questioncard.modelv2

import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.LogParams
import com.welsato.h.model_image_search.proto.Model_ImageSearch
import com.welsato.parent.module.basebiz.webview.cache.HScrollWebViewHolder
import org.json.JSONObject

internal class QuestionCardTracker(
  private val controller: ImageSearchItemController,
  private val isCardStaticExpand: () -> Boolean, // 是否为静态的展开状态
) {

  private var needSlide: Boolean = false
  private var expanded: Boolean = false
  private var expandedHeight: Int = 0
  private var collapsedHeight: Int = 0
  private var fullyRead: Boolean = false

  fun refreshExpandState(heightFull: Int) {
    expanded = isCardStaticExpand()
    val h = if (expanded) expandedHeight else collapsedHeight
    updateNeedSlide(heightFull, h.toFloat())
  }

  /**
   * Same as refreshExpandState, but a zero or negative height leaves expanded and needSlide
   * untouched.
   */
  fun refreshExpandStateIfPositive(positiveFull: Int) {
    if (positiveFull > 0) {
      expanded = isCardStaticExpand()
      val h = if (expanded) expandedHeight else collapsedHeight
      updateNeedSlide(positiveFull, h.toFloat())
    }
  }

  private fun updateNeedSlideForViewHeight(viewH: Float) {
    val webView = controller.getWebView()
    if (webView != null) {
      updateNeedSlide(webView.height, viewH)
    }
  }

  /**
   * Removes the controller's extra height from the view height, and keeps the previous needSlide
   * if nothing is left. Otherwise sliding is needed when the full height minus 20 px is larger:
   * full 1000, view 600, extra 100 gives 500, and 980 > 500 sets true.
   */
  private fun updateNeedSlide(heightFull: Int, viewH: Float) {
    val hDiff = viewH - controller.getExtraHeight()
    if (hDiff <= 0) return
    needSlide = heightFull - 20 > hDiff
  }

  fun setExpandHeights(isExpand: Boolean, expanded: Int, collapsed: Int) {
    this.expanded = isExpand
    this.expandedHeight = expanded
    this.collapsedHeight = collapsed
    val h = if (isExpand) expanded else collapsed
    updateNeedSlideForViewHeight(h.toFloat())
  }

  fun onScrollChanged(top: Int) {
    val viewH = top.toFloat()
    checkFullyRead(viewH)
    updateNeedSlideForViewHeight(viewH)
  }

  /**
   * Returns with no change unless the web view has a positive height and a grandparent of type
   * HScrollWebViewHolder. Reading is complete when the content below the scroll offset, minus 20
   * px, fits the visible height: full 1000, scrollY 400, visible 600 gives 580 <= 600.
   */
  fun checkFullyRead(viewH: Float) {
    if (fullyRead) return
    val webView = controller.getWebView() ?: return
    val heightFull = webView.height
    if (heightFull <= 0) return
    val holderView = (webView.parent?.parent as? HScrollWebViewHolder) ?: return
    val hDiff = viewH - controller.getExtraHeight()
    if (heightFull - holderView.scrollY - 20 <= hDiff) {
      setFullyRead()
    }
  }

  fun setFullyRead() {
    this.fullyRead = true
  }

  fun clearFullyRead() {
    this.fullyRead = false
  }

  fun logQuestionLeft(
    duration: Long,
    addParams: (JSONObject) -> Unit,
    params: LogParams?,
  ) {
    val webView = controller.getWebView() ?: return
    // Checks with the current expand state's height, so a card that fits without a final scroll
    // still counts as read.
    checkFullyRead(if (expanded) expandedHeight.toFloat() else collapsedHeight.toFloat())
    val log = JSONObject().apply {
      put(
        "question_id",
        (controller.getItemData() as Model_ImageSearch.ImageSearchItemV2).searchItemId.toString()
      )
      put("duration", duration.toString())
      put("item_type", controller.getItemType())
      put("fully_read", if (fullyRead) "yes" else "no")
      put("need_slide", if (needSlide) "yes" else "no")
      put("correct_item_id", controller.getCorrectItemId())

      put("text_explain_type", controller.getTextExplainType())
      put("text_answer_type", controller.getTextAnswerType())
      put("video_type", controller.getVideoType())
      put("subject", controller.getSubjectName())
      put("matrix_item_id", controller.getMatrixItemId())

      put("item_card_type", controller.getItemCardType())
      // The reported position is 1-based.
      put("sort", controller.itemIndex + 1)

      put("event_name", controller.getTemplateKey())
      // Entries from params are put after the fixed fields, so a key they share replaces the fixed
      // value, and addParams runs later still and can override both.
      params?.getAll()?.forEach { (t, u) ->
        put(t, u)
      }
    }
    addParams(log)
    HLogger.tag("module-homeworkcorre-common").d("logQuestionLeft, send event $log")
    JsbridgeEventHelper.sendEvent("view.card.closed", log, webView)
    if (fullyRead) {
      JsbridgeEventHelper.sendEvent("view.card.bannerShow", null, webView)
    }
  }
}
