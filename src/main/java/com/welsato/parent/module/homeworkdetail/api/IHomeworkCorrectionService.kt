/*
 * Declares the contract that HomeworkCorrectionServiceNoop implements: ten operations that each
 * take an Activity and return Unit. Because nothing is returned, any outcome can reach the caller
 * only through a passed callback, a listener or requestCode.
 */
package com.welsato.parent.module.homeworkdetail.api

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import com.welsato.common.homework.model.log.HomeworkLogData
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.model_homework.proto.Model_Homework
import com.welsato.h.model_ops.proto.Model_Ops

interface IHomeworkCorrectionService {

    /**
     * homeworkV2 and both banner ads may be null; the two Boolean flags are plain values that the
     * noop implementation packs as bytes.
     */
    fun startFromSubmitV2(
        activity: Activity, photoPath: String, homeworkId: Long, homeworkV2: Model_Homework.HomeworkV2?,
        bannerAd: Model_Ops.BannerAd?, commercialBannerAd: Model_Ops.BannerAd?, isSingleMode: Boolean,
        videoStyle: Int, isFromSample: Boolean
    )

    /**
     * activity comes second here, after homeworkLogData, unlike every other method, so positional
     * callers must keep that order.
     */
    fun startFromHistory(
        homeworkLogData: HomeworkLogData, activity: Activity,
        homeworkId: Long, requestCode: Int
    )

    fun showOriginalVideoFeedbackDialog(
        activity: Activity, vid: String,
        questionId: String?, onShowListener: DialogInterface.OnShowListener?,
        eventParams: List<Pair<String, Any?>>?, isFromDevice: Boolean
    )

    /**
     * absPoints and rePoints are mutable ArrayLists of CoordinatePoint, and the image dimensions
     * are Doubles, so callers pass them without integer rounding.
     */
    fun searchSingleItem(
        activity: Activity,
        rotateType: Int,
        imageUri: String,
        absPoints: ArrayList<Model_Common.CoordinatePoint>,
        rePoints: ArrayList<Model_Common.CoordinatePoint>,
        imageWidth: Double,
        imageHeight: Double,
        searchId: Long,
        dismissCallback: () -> Unit
    )

    fun startImagesBrowserForKnowledge(
        activity: Activity,
        photoUrls: ArrayList<String>,
        knowledgeVideoId: String,
        knowledgeId: String,
        homeworkId: String,
        itemId: String
    )

    /**
     * questionId is non-null here, while the other dialog methods accept a null questionId.
     */
    fun showKnowledgeVideoFeedbackDialog(
        activity: Activity, questionId: String, videoId: String,
        onShowListener: DialogInterface.OnShowListener?
    )

    fun showOralVideoFeedbackDialog(
        activity: Activity, oralSolveItemType: Int, stem: String, questionId: String?,
        onShowListener: DialogInterface.OnShowListener?,
        isFromDevice: Boolean
    )

    /**
     * Shares its exact signature with showOriginalVideoFeedbackDialog and
     * showSimilarVideoFeedbackDialog, so a call site can switch among the three by name alone.
     */
    fun showAIVideoFeedbackDialog(
        activity: Activity,
        vid: String,
        questionId: String?,
        onShowListener: DialogInterface.OnShowListener?,
        eventParams: List<Pair<String, Any?>>?,
        isFromDevice: Boolean
    )

    fun showSimilarVideoFeedbackDialog(
        activity: Activity,
        vid: String,
        questionId: String?,
        onShowListener: DialogInterface.OnShowListener?,
        eventParams: List<Pair<String, Any?>>?,
        isFromDevice: Boolean
    )

    /**
     * Extends searchSingleItem's parameter list with an optional srcCutBitmap placed right after
     * imageUri.
     */
    fun searchSingleItemOnPolymeric(
        activity: Activity,
        rotateType: Int,
        imageUri: String,
        srcCutBitmap: Bitmap?,
        absPoints: ArrayList<Model_Common.CoordinatePoint>,
        rePoints: ArrayList<Model_Common.CoordinatePoint>,
        imageWidth: Double,
        imageHeight: Double,
        searchId: Long,
        dismissCallback: () -> Unit
    )
}
