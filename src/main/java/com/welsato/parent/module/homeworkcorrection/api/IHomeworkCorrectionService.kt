/*
 * Declares the homework-correction entry points. They open the correction result page after a
 * submit, from history or from a student. They also show feedback and mistake-item dialogs and
 * start item searches on a photo. Each method takes the Activity to start from, and only
 * isNewQuestionCard returns a value. HomeworkCorrectionServiceImpl and
 * HomeworkCorrectionServiceNoop both implement it.
 */
package com.welsato.parent.module.homeworkcorrection.api

import android.app.Activity

import androidx.annotation.Keep

import com.welsato.common.homework.model.log.HomeworkLogData
import com.welsato.h.homework.proto.PB_Homework
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.model_homework.proto.Model_Homework
import com.welsato.h.model_image_search.proto.Model_ImageSearch
import com.welsato.h.model_ops.proto.Model_Ops

import java.util.ArrayList

@Keep
interface IHomeworkCorrectionService {
    fun startFromSubmit(
        activity: Activity,
        photoPath: String,
        homeworkResp: PB_Homework.LoadHomeworkResp?,
        homeworkId: Long?
    )

    fun startFromHistory(
        homeworkLogData: HomeworkLogData,
        activity: Activity,
        homeworkId: Long,
        requestCode: Int
    )

    /**
     * isSample and requestCode carry their defaults here. Kotlin does not let overrides restate
     * defaults, so calls through either implementation fall back to false and -1.
     */
    fun startFromStudent(
        homeworkLogData: HomeworkLogData,
        activity: Activity,
        homeworkId: Long,
        createUserId: Long,
        isSample: Boolean = false,
        requestCode: Int = -1
    )

    fun isNewQuestionCard(): Boolean

    /** Shows a wrong item of the mistake book with its question details. */
    fun showPageItem(activity: Activity, item: Model_Homework.WrongItem)

    fun showTeachingVideoFeedbackDialog(activity: Activity, vid: String)

    fun showInteractionVideoFeedbackDialog(
        activity: Activity,
        oralSolveItemType: Int,
        stem: String,
        questionId: String?
    )

    /**
     * Unlike startFromSubmit, homeworkId cannot be null and there is no LoadHomeworkResp. The
     * HomeworkV2 and banner ad may be null.
     */
    fun startFromSubmitV2(
        activity: Activity,
        photoPath: String,
        homeworkId: Long,
        homeworkV2: Model_Homework.HomeworkV2?,
        bannerAd: Model_Ops.BannerAd?
    )

    fun startNewItemSearchPage(
        activity: Activity,
        imgLocalPath: String,
        imgTOSUri: String,
        imageSearchPage: Model_ImageSearch.ImageSearchPage?,
        bannerAd: Model_Ops.BannerAd?
    )

    /**
     * The points must be in the same units as imageWidth and imageHeight, because the
     * implementation divides each corner by them.
     */
    fun searchSingleItem(
        activity: Activity,
        rotateType: Int,
        imageType: Int,
        imageUri: String,
        points: ArrayList<Model_Common.CoordinatePoint>,
        imageWidth: Double,
        imageHeight: Double,
        dismissCallback: () -> Unit
    )
}
