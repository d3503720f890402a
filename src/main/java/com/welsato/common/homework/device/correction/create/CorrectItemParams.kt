/*
 * Mutable parameter holder for one original-question correction item. Callers fill its fields one
 * by one, and assigning correctPoints also rebuilds the read-only correctResults list. equals,
 * hashCode and toString cover all nineteen stored fields, each first deferring to PatchProxy.proxy
 * when it reports isSupported.
 */
package com.welsato.common.homework.device.correction.create

import android.content.Context

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK.ImageSearchPoint
import com.welsato.common.homework.device.model.XtcQuestionStatus

class CorrectItemParams {
    var context: Context? = null
    var points: List<ImageSearchPoint>? = null
    /**
     * Both ids start at -1L until a caller assigns them.
     */
    var pageItemId: Long = -1L
    var correctId: Long = -1L
    var manualMode: Int = 0
    var isContainWriteArea: Boolean = false
    var correctPoint: ImageSearchPoint? = null
    var result: Boolean = false
    var targetMaxWidth: Int = 0
    var targetMaxHeight: Int = 0
    var isPreviewMode: Boolean = false
    var manualCenterPoint: ImageSearchPoint? = null
    /**
     * The setter runs only when the property is assigned. correctResults therefore records each
     * group's emptiness at that moment, and later additions or removals inside a group are not
     * reflected until correctPoints is assigned again.
     */
    var correctPoints: List<MutableList<ImageSearchPoint>>? = null
        set(value) {
            field = value
            // Example: [[p1, p2], []] yields [false, true], since each entry is true exactly when
            // its group is empty. Assigning null yields an empty list, so after any assignment
            // correctResults is non-null.
            val list = mutableListOf<Boolean>()
            if (value != null) {
                for (points in value) {
                    list.add(points.isEmpty())
                }
            }
            correctResults = list
        }
    /**
     * Only the correctPoints setter writes this, which keeps it the same length as correctPoints.
     * It stays null until correctPoints is first assigned.
     */
    var correctResults: List<Boolean>? = null
        private set
    var isQuestionCardShow = false // 是否需要展示题目卡片
    var index: Int = -1
    var isCheckTextInQuestion: Boolean = true
    var hasAnno: Boolean = false
    var xtcQuestionStatus: XtcQuestionStatus? = null

    /**
     * Compares every field with ==, so the list fields compare element by element and context uses
     * its own equals.
     */
    override fun equals(other: Any?): Boolean {
        return PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 1650).run {
            if (isSupported) return@run result as Boolean
            when {
                this@CorrectItemParams === other -> true
                other !is CorrectItemParams || (
                    this@CorrectItemParams.context == other.context &&
                        this@CorrectItemParams.points == other.points &&
                        this@CorrectItemParams.pageItemId == other.pageItemId &&
                        this@CorrectItemParams.correctId == other.correctId &&
                        this@CorrectItemParams.manualMode == other.manualMode &&
                        this@CorrectItemParams.isContainWriteArea == other.isContainWriteArea &&
                        this@CorrectItemParams.correctPoint == other.correctPoint &&
                        this@CorrectItemParams.result == other.result &&
                        this@CorrectItemParams.targetMaxWidth == other.targetMaxWidth &&
                        this@CorrectItemParams.targetMaxHeight == other.targetMaxHeight &&
                        this@CorrectItemParams.isPreviewMode == other.isPreviewMode &&
                        this@CorrectItemParams.manualCenterPoint == other.manualCenterPoint &&
                        this@CorrectItemParams.correctPoints == other.correctPoints &&
                        this@CorrectItemParams.correctResults == other.correctResults &&
                        this@CorrectItemParams.isQuestionCardShow == other.isQuestionCardShow &&
                        this@CorrectItemParams.index == other.index &&
                        this@CorrectItemParams.isCheckTextInQuestion == other.isCheckTextInQuestion &&
                        this@CorrectItemParams.hasAnno == other.hasAnno &&
                        this@CorrectItemParams.xtcQuestionStatus == other.xtcQuestionStatus
                    ).not() -> false
                else -> true
            }
        }
    }

    /**
     * Null fields add 0 through Kotlin's nullable hashCode, and booleans add 1 or 0. Int overflow
     * simply wraps. Since every field is mutable, the hash changes whenever any field does.
     */
    override fun hashCode(): Int {
        return PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 1649).run {
            if (isSupported) return@run result as Int
            context.hashCode().let {
                (it * 31) + points.hashCode()
            }.let {
                (it * 31) + pageItemId.hashCode()
            }.let {
                (it * 31) + correctId.hashCode()
            }.let {
                (it * 31) + manualMode
            }.let {
                (it * 31) + (if (isContainWriteArea) 1 else 0)
            }.let {
                (it * 31) + correctPoint.hashCode()
            }.let {
                (it * 31) + (if (this@CorrectItemParams.result) 1 else 0)
            }.let {
                (it * 31) + targetMaxWidth
            }.let {
                (it * 31) + targetMaxHeight
            }.let {
                (it * 31) + (if (isPreviewMode) 1 else 0)
            }.let {
                (it * 31) + manualCenterPoint.hashCode()
            }.let {
                (it * 31) + correctPoints.hashCode()
            }.let {
                (it * 31) + correctResults.hashCode()
            }.let {
                (it * 31) + (if (isQuestionCardShow) 1 else 0)
            }.let {
                (it * 31) + index
            }.let {
                (it * 31) + (if (isCheckTextInQuestion) 1 else 0)
            }.let {
                (it * 31) + (if (hasAnno) 1 else 0)
            }.let {
                (it * 31) + xtcQuestionStatus.hashCode()
            }
        }
    }

    /**
     * Prints context and the full point lists, so the text can grow long for pages with many
     * points.
     */
    override fun toString(): String {
        return PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 1652).run {
            if (isSupported) return@run result as String
            "CorrectItemParams(context=$context, points=$points, " +
                    "pageItemId=$pageItemId, correctId=$correctId, manualMode=$manualMode, " +
                    "isContainWriteArea=$isContainWriteArea, correctPoint=$correctPoint, " +
                    "result=${this@CorrectItemParams.result}, targetMaxWidth=$targetMaxWidth, targetMaxHeight=$targetMaxHeight, " +
                    "isPreviewMode=$isPreviewMode, manualCenterPoint=$manualCenterPoint, " +
                    "correctPoints=$correctPoints, correctResults=$correctResults, " +
                    "isQuestionCardShow=$isQuestionCardShow, index=$index, " +
                    "isCheckTextInQuestion=$isCheckTextInQuestion, " +
                    "hasAnno=$hasAnno, xtcQuestionStatus=$xtcQuestionStatus)"
        }
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
