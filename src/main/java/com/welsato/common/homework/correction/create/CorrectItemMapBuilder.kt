/*
 * Turns image-search items into a map of correction item views, keyed by each item's search item
 * id and correct id. Callers set the context, bitmap, size, scale info, search items and status
 * map through chained with* calls, then call buildCorrectItems. For each item, the cut-frame
 * points are mapped into target coordinates. If the item was auto-corrected, each correction
 * frame's points are mapped too. Point coordinates are read as fractions of the source width and
 * height, then scaled and offset. The results are bundled with the manual-correction type, the
 * item's status and its display flags into CorrectItemParams.
 */
package com.welsato.common.homework.correction.create

import android.content.Context
import android.graphics.Bitmap

import com.welsato.common.homework.ext.isManualCorrect
import com.welsato.common.homework.ext.isRight
import com.welsato.common.homework.correction.correctitem.CorrectItem
import com.welsato.common.homework.correction.correctitem.TargetScaleInfo
import com.welsato.common.homework.model.XtcQuestionStatus
import com.welsato.h.model_image_search.proto.Model_ImageSearch
import com.welsato.h.model_image_search.proto.Model_ImageSearch.ImageSearchItem
import com.welsato.h.model_image_search.proto.Model_ImageSearch.ImageSearchPoint

class CorrectItemMapBuilder {

    private var width: Int = 0
    private var height: Int = 0
    /**
     * Scale factor and x/y offsets applied to every point and to the target bounds.
     */
    private var scaleInfo : TargetScaleInfo? = null
    private var context : Context? = null
    private var bitmap: Bitmap? = null
    private var searchItems: MutableList<ImageSearchItem> = mutableListOf()
    private var showResult = false;
    /**
     * xxxxxxId#xxxxxxId to check correct result or not
     */
    private var resultCache = hashMapOf<String, Boolean>()
    // 强制展示讲解
    private var forceDisplay = false
    /**
     * Status per searchItemId; an item with no entry gets XtcQuestionStatus.UNSET.
     */
    private var xtcQuestionStatusMap: Map<Long, XtcQuestionStatus> = mutableMapOf()


    companion object Factory {
        fun newBuilder(): CorrectItemMapBuilder = CorrectItemMapBuilder()
    }


    /**
     * Each with* setter returns this same builder through apply so calls chain; calling one twice
     * keeps the last value.
     */
    fun withContext(context: Context): CorrectItemMapBuilder = apply {
        this.context = context
    }

    fun withXtcQuestionStatusMap(xtcQuestionStatusMap: Map<Long, XtcQuestionStatus>): CorrectItemMapBuilder = apply {
        this.xtcQuestionStatusMap = xtcQuestionStatusMap
    }

    fun withWidth(width: Int): CorrectItemMapBuilder = apply {
        this.width = width
    }

    fun withHeight(height: Int): CorrectItemMapBuilder = apply {
        this.height = height
    }

    fun withScaleInfo(scaleInfo: TargetScaleInfo): CorrectItemMapBuilder = apply {
        this.scaleInfo = scaleInfo
    }

    fun withBitmap(bitmap: Bitmap): CorrectItemMapBuilder = apply {
        this.bitmap = bitmap
    }

    fun withSearchItems(searchItems: List<ImageSearchItem>): CorrectItemMapBuilder = apply {
        // Copies the given list, so later changes to the caller's list do not reach the builder.
        this.searchItems = searchItems.toMutableList()
    }


    private fun isCorrectedItem(item : ImageSearchItem): Boolean {
        // Key format is searchItemId, "#", searchCorrectId, e.g. ids 12 and 34 give "12#34"; a
        // missing key reads as false.
        val cacheKey = item.searchItemId.toString() + "#" + item.searchCorrectId
        return resultCache[cacheKey] ?: false
    }

    fun buildCorrectItems() : Map<String, CorrectItem> {
        val correctItems = mutableMapOf<String, CorrectItem>()
        // Returns an empty map, not an error, when there are no items, no context or bitmap, or a
        // zero width or height.
        if (searchItems.isEmpty() ||
            context == null ||
            bitmap == null ||
            width == 0 ||
            height == 0) {
            return correctItems
        }
        for (item in searchItems) {
            // Ids are joined with no separator, e.g. 12 and 34 give "1234"; an item whose key
            // repeats replaces the earlier entry.
            val itemKey = "" + item.searchItemId + item.searchCorrectId
            val context = this.context!!
            val width = this.width
            val height = this.height
            val scaleInfo = this.scaleInfo!!
            correctItems[itemKey] = buildCorrectItemView(
                context, width, height, scaleInfo, item,
                showResult, isCorrectedItem(item)
            )

        }
        return correctItems
    }

    private fun buildCorrectItemView(
        context: Context,
        originWidth: Int,
        originHeight: Int,
        scaleInfo: TargetScaleInfo,
        originItem: com.welsato.h.model_image_search.proto.Model_ImageSearch.ImageSearchItem,
        showResult: Boolean,
        isCorrected: Boolean
    ): CorrectItemView {
        val cutPoints = originItem.cutFrame.points
        // The cut frame outlines the question and becomes the view's main polygon.
        val points = transformPoints(cutPoints, originWidth, scaleInfo, originHeight)
        // 计算正确框
        val correctPoints = arrayListOf<List<Model_ImageSearch.ImageSearchPoint>>()
        val correctResults = arrayListOf<Boolean>()
        addCorrectFrames(correctPoints, correctResults, originItem, originWidth, scaleInfo, originHeight)

        // Far edges of the scaled image in target space, e.g. width 1000, scale 0.5 and offsetX 20
        // give 520.
        val targetMaxWidth = (originWidth * scaleInfo.scale + scaleInfo.offsetX).toInt()
        val targetMaxHeight = (originHeight * scaleInfo.scale + scaleInfo.offsetY).toInt()
        val manualMode = getCorrectResultType(originItem)

        val xtcQuestionStatus = xtcQuestionStatusMap[originItem.searchItemId] ?: XtcQuestionStatus.UNSET

        // forceDisplay makes the question card show whatever the item's own display flag says.
        return CorrectItemView(
            CorrectItemParams(
                context, points,
                originItem.searchItemId, originItem.searchCorrectId, manualMode,
                targetMaxWidth = targetMaxWidth, targetMaxHeight = targetMaxHeight,
                correctPoints = correctPoints, correctResults = correctResults,
                isQuestionCardShow = if (forceDisplay) true else originItem.display,
                isCheckTextInQuestion = showResult, hasAnno = isCorrected, xtcQuestionStatus = xtcQuestionStatus
            )
        )
    }

    /**
     * 获取题目批改类型
     */
    private fun getCorrectResultType(item: ImageSearchItem): Int {
        // Yields 1 or 2 only for a manually corrected item with that correctResult; any other
        // result, or automatic correction, yields 0.
        if (item.isManualCorrect) {
            if (item.correctResult == 1) {
                return 1
            } else if (item.correctResult == 2) {
                return 2
            }
        }
        return 0
    }


    private fun addCorrectFrames(
        correctPoints: MutableList<List<ImageSearchPoint>>,
        correctResults: MutableList<Boolean>,
        originItem: ImageSearchItem,
        originWidth: Int,
        scaleInfo: TargetScaleInfo,
        originHeight: Int
    ) {
        // Items that were not auto-corrected leave both lists empty.
        if (!originItem.autoCorrected) {
            return
        }
        val frames = originItem.correctFrames
        for (frame in frames) {
            val correctPoint : MutableList<ImageSearchPoint> = ArrayList()
            val originPoints = frame.contentFrame.points
            for (point in originPoints) {
                val item = transformPoint(point, originWidth, scaleInfo, originHeight)
                correctPoint.add(item)
            }
            // The two lists stay parallel: correctResults[i] is the verdict for the frame at
            // correctPoints[i].
            correctPoints.add(correctPoint)
            correctResults.add(frame.isRight)
        }
    }



    /**
     * Builds a new list of transformed points in the same order as the input.
     */
    private fun transformPoints(
        points: List<ImageSearchPoint>,
        originWidth: Int,
        scaleInfo: TargetScaleInfo,
        originHeight: Int
    ) : MutableList<ImageSearchPoint> {
        val result = arrayListOf<ImageSearchPoint>()
        for (point in points) {
            val item = transformPoint(point, originWidth, scaleInfo, originHeight)
            result.add(item)
        }
        return result
    }

    private fun transformPoint(
        point: ImageSearchPoint,
        originWidth: Int,
        scaleInfo: TargetScaleInfo,
        originHeight: Int
    ): ImageSearchPoint {
        // Writes into a fresh point, so the source point in the search item is left unchanged.
        val item = ImageSearchPoint()
        // E.g. x 0.25, width 800, scale 0.5 and offsetX 10 give 0.25 * 800 * 0.5 + 10 = 110.
        item.x = point.x * originWidth * scaleInfo.scale + scaleInfo.offsetX
        item.y = point.y * originHeight * scaleInfo.scale + scaleInfo.offsetY
        return item
    }
}
