/*
 * Gives every member of IHomeworkCorrectionService a body that does nothing, so code holding this
 * object can call any method and no activity or dialog opens. isNewQuestionCard is the only member
 * that returns a value, and it always returns false. Nothing is stored, and calls may come in any
 * order.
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
class HomeworkCorrectionServiceNoop : IHomeworkCorrectionService {
    /**
     * The photo path and homework id are dropped, and no result page is started.
     */
    override fun startFromSubmit(
        activity: Activity,
        photoPath: String,
        homeworkResp: PB_Homework.LoadHomeworkResp?,
        homeworkId: Long?
    ) {
    }

    override fun startFromHistory(
        homeworkLogData: HomeworkLogData,
        activity: Activity,
        homeworkId: Long,
        requestCode: Int
    ) {
    }

    override fun startFromStudent(
        homeworkLogData: HomeworkLogData,
        activity: Activity,
        homeworkId: Long,
        createUserId: Long,
        isSample: Boolean,
        requestCode: Int
    ) {
    }

    override fun showTeachingVideoFeedbackDialog(activity: Activity, vid: String) {
    }

    override fun showInteractionVideoFeedbackDialog(
        activity: Activity,
        oralSolveItemType: Int,
        stem: String,
        questionId: String?
    ) {
    }

    /**
     * This is fixed at false, while the real implementation reads the debug panel switch.
     */
    override fun isNewQuestionCard(): Boolean {
        return false
    }

    override fun showPageItem(activity: Activity, item: Model_Homework.WrongItem) {
    }


    override fun startFromSubmitV2(
        activity: Activity,
        photoPath: String,
        homeworkId: Long,
        homeworkV2: Model_Homework.HomeworkV2?,
        bannerAd: Model_Ops.BannerAd?
    ) {
    }

    override fun startNewItemSearchPage(
        activity: Activity,
        imgLocalPath: String,
        imgTOSUri: String,
        imageSearchPage: Model_ImageSearch.ImageSearchPage?,
        bannerAd: Model_Ops.BannerAd?
    ) {
    }

    /**
     * dismissCallback is never invoked here, so a caller that waits for it to clean up is never
     * called back.
     */
    override fun searchSingleItem(
        activity: Activity,
        rotateType: Int,
        imageType: Int,
        imageUri: String,
        points: ArrayList<Model_Common.CoordinatePoint>,
        imageWidth: Double,
        imageHeight: Double,
        dismissCallback: () -> Unit
    ) {
    }
}
