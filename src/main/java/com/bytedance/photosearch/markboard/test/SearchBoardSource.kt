/*
 * Acts as a BoardSource fed by an image-search result. loadBoxes reads the page at pageIndex and,
 * if it has items, first passes auto-corrected tick and wrong-round items to board.handleItem. It
 * then adds one box widget per render box of the display-enabled items and calls onComplete. With
 * null searchData the image path is empty and loadBoxes returns without touching the board. board
 * is lateinit, so it must be assigned before loadBoxes runs with data.
 */
package com.bytedance.photosearch.markboard.test

import com.bytedance.photosearch.markboard.item.convertToAutoTickItem
import com.bytedance.photosearch.markboard.item.convertToAutoWrongRoundItem
import com.bytedance.photosearch.markboard.markboard.BoardSource
import com.bytedance.photosearch.markboard.markboard.MarkBoard
import com.bytedance.photosearch.markboard.widget.bindId
import com.cyrerio.photosearchbiz.core.ext.getDisplayEnableItems
import com.cyrerio.photosearchbiz.core.model.ImageSearchResultExtra

class SearchBoardSource : BoardSource {
    private var searchData: ImageSearchResultExtra? = null

    private var pageIndex = 0

    private lateinit var board: MarkBoard

    private var onComplete: () -> Unit = {}

    override fun getImagePath(): String {
        // Uses the first local question image path; an empty list or a null first element throws
        // instead of falling back to the empty string.
        return searchData?.let { it.localQuestionImgPaths[0]!! } ?: ""
    }

    override fun loadBoxes(scaleX: Float, scaleY: Float) {
        // Indexes the pages directly, so a pageIndex outside the list throws here before anything
        // is added.
        val items = searchData?.run {
            imageSearchResult.pages[pageIndex].itemV2S
        }

        // Neither boxes nor onComplete happen when the data or the page's items are missing or
        // empty.
        if (items.isNullOrEmpty()) {
            return
        }

        addCorrectBoxes(scaleX, scaleY)

        addRenderBoxes(scaleX, scaleY)

        onComplete()
    }

    private fun addCorrectBoxes(scaleX: Float, scaleY: Float) {
        searchData?.run {
            // The index passed on is the item's position within this page's itemV2S.
            imageSearchResult.pages.getOrNull(pageIndex)
        }?.itemV2S?.forEachIndexed { index, item ->
            item.renderBoxList.forEach { renderBox ->
                if (renderBox.autoCorrected) {
                    // correctResult==1 为 autoTick，correctResult==2 为 autoWrongRound
                    renderBox.correctBox?.run {
                        forEach { correctBox ->
                            if (correctBox.correctResult == 1) {//autoTick类型
                                // correctResult 1 becomes a tick item tagged with the item index
                                // and scaled by scaleX and scaleY.
                                val pair = correctBox.box.convertToAutoTickItem(
                                    index,
                                    scaleX,
                                    scaleY
                                )
                                board.handleItem(pair)
                            } else if (correctBox.correctResult == 2) {//autoWrongRound类型
                                // 只有存在多个correctBox时才添加
                                if (renderBox.correctBox.size > 1) {
                                    // A render box whose only correctBox has result 2 adds
                                    // nothing; other correctResult values are ignored entirely.
                                    val pair = correctBox.box.convertToAutoWrongRoundItem(
                                        index,
                                        scaleX,
                                        scaleY, correctBox.box
                                    )
                                    board.handleItem(pair)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun addRenderBoxes(scaleX: Float, scaleY: Float) {
        searchData?.run {
            // This index counts the items returned by getDisplayEnableItems on the whole result,
            // not the positions in the pageIndex page used above.
            for ((index, item) in imageSearchResult.getDisplayEnableItems().withIndex()) {
                for (render in item.renderBoxList) {
                    val widget = createBoxWidget(render.box)
                    // Every render box of one item gets a widget bound to the same id.
                    val finalWidget = widget.bindId(index)
                    board.addWidget(finalWidget)
                }
            }
        }
    }
}
