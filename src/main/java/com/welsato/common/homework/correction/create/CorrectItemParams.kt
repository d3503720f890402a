/*
 * Holds the inputs that one correction item view is built from. These are the transformed frame
 * points, the ids, the manual-correction type, the target bounds, the correction frames with their
 * verdicts, and the display flags. Defaults let a caller pass only the fields that apply.
 */
package com.welsato.common.homework.correction.create

import android.content.Context

import com.welsato.common.homework.model.XtcQuestionStatus
import com.welsato.h.model_homework.proto.Model_Homework
import com.welsato.h.model_image_search.proto.Model_ImageSearch

/**
 * As a data class, equals, hashCode and copy cover every constructor field. correctResults and
 * isQuestionCardShow are var, so changing them after construction also changes equality.
 */
data class CorrectItemParams(val context: Context,
                             val points: List<Model_ImageSearch.ImageSearchPoint>,
                             val pageItemId: Long = 0,
                             val correctId: Long = 0,
                             val manualMode: Int = 0,
                             val isContainWriteArea: Boolean = false,
                             val correctPoint: Model_ImageSearch.ImageSearchPoint = Model_ImageSearch.ImageSearchPoint(),
                             val result: Boolean = false,
                             val targetMaxWidth: Int = 0,
                             val targetMaxHeight: Int = 0,
                             val isPreviewMode: Boolean = false,
                             val manualPageItem: Model_Homework.ManualCorrectionItem? = null,
                             val manualCenterPoint: Model_ImageSearch.ImageSearchPoint = Model_ImageSearch.ImageSearchPoint(),
                             val correctPoints: List<List<Model_ImageSearch.ImageSearchPoint>> = arrayListOf(),
                             var correctResults: List<Boolean> = arrayListOf(),
                             var isQuestionCardShow: Boolean = false,
                             val index: Int = 0,
                             val isCheckTextInQuestion: Boolean = false,
                             val hasAnno: Boolean = false,
                             val xtcQuestionStatus: XtcQuestionStatus = XtcQuestionStatus.UNSET)
