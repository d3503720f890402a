package com.welsato.parent.module.homeworkcorrection

import android.app.Activity

import androidx.annotation.Keep

import com.welsato.common.homework.model.log.HomeworkLogData
import com.welsato.h.homework.proto.PB_Homework
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.model_homework.proto.Model_Homework
import com.welsato.h.model_image_search.proto.Model_ImageSearch
import com.welsato.h.model_ops.proto.Model_Ops
import com.welsato.parent.module.basebiz.setting.SettingsManager
import com.welsato.parent.module.basebiz.store.sp.DebugPanelSharedPs
import com.welsato.parent.module.homeworkcorrection.api.IHomeworkCorrectionService
import com.welsato.parent.module.homeworkcorrection.feedback.dialog.VideoFeedbackDialog
import com.welsato.parent.module.homeworkcorrection.feedback.dialog.InteractionFeedbackDialog
import com.welsato.parent.module.homeworkcorrection.correction.CorrectionResultActivity
import com.welsato.parent.module.homeworkcorrection.correctionv2.CorrectionResultV2Activity
import com.welsato.parent.module.homeworkcorrection.newitemsearch.NewItemSearchActivity
import com.welsato.parent.module.homeworkcorrection.newquestioncard.itemsearch.ItemSearchLauncher

import java.util.ArrayList

@Keep
class HomeworkCorrectionServiceImpl : IHomeworkCorrectionService {
    override fun startFromSubmit(
        activity: Activity,
        photoPath: String,
        homeworkResp: PB_Homework.LoadHomeworkResp?,
        homeworkId: Long?
    ) {
        // Always opens the first-generation result page, whatever isNewQuestionCard returns. The
        // V2 page is reached through startFromSubmitV2.
        CorrectionResultActivity.startFromSubmit(activity, photoPath, homeworkResp, homeworkId)
    }

    override fun startFromHistory(
        homeworkLogData: HomeworkLogData,
        activity: Activity,
        homeworkId: Long,
        requestCode: Int
    ) {
        // The flag is read again on every launch. Toggling the debug switch or the setting changes
        // which page the next history entry opens.
        if (isNewQuestionCard()) {
            CorrectionResultV2Activity.startFromHistory(homeworkLogData, activity, homeworkId, requestCode)
        } else {
            CorrectionResultActivity.startFromHistory(homeworkLogData, activity, homeworkId, requestCode)
        }
    }

    override fun startFromStudent(
        homeworkLogData: HomeworkLogData,
        activity: Activity,
        homeworkId: Long,
        createUserId: Long,
        isSample: Boolean,
        requestCode: Int
    ) {
        // Uses the same switch as startFromHistory, so a homework opened from either entry lands
        // on the same page generation.
        if (isNewQuestionCard()) {
            CorrectionResultV2Activity.startFromStudent(
                homeworkLogData,
                activity,
                homeworkId,
                createUserId,
                isSample,
                requestCode
            )
        } else {
            CorrectionResultActivity.startFromStudent(
                homeworkLogData,
                activity,
                homeworkId,
                createUserId,
                isSample,
                requestCode
            )
        }
    }

    override fun showTeachingVideoFeedbackDialog(activity: Activity, vid: String) {
        // Built and shown at once on the caller's activity. No handle is returned, so the caller
        // cannot dismiss it later.
        VideoFeedbackDialog(activity, vid).show()
    }

    override fun showInteractionVideoFeedbackDialog(
        activity: Activity,
        oralSolveItemType: Int,
        stem: String,
        questionId: String?
    ) {
        InteractionFeedbackDialog(activity, oralSolveItemType, stem, questionId).show()
    }

    override fun startFromSubmitV2(
        activity: Activity,
        photoPath: String,
        homeworkId: Long,
        homeworkV2: Model_Homework.HomeworkV2?,
        bannerAd: Model_Ops.BannerAd?
    ) {
        // Opens the V2 page without checking isNewQuestionCard.
        CorrectionResultV2Activity.startFromSubmit(activity, photoPath, homeworkId, homeworkV2, bannerAd)
    }

    override fun startNewItemSearchPage(
        activity: Activity,
        imgLocalPath: String,
        imgTOSUri: String,
        imageSearchPage: Model_ImageSearch.ImageSearchPage?,
        bannerAd: Model_Ops.BannerAd?
    ) {
        NewItemSearchActivity.start(
            activity,
            imgLocalPath,
            imgTOSUri,
            imageSearchPage,
            bannerAd
        )
    }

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
        ItemSearchLauncher.launch(
            activity,
            rotateType,
            imageType,
            imageUri,
            points,
            imageWidth,
            imageHeight,
            dismissCallback
        )
    }

    /**
     * Because of the OR, the debug switch can only turn the new card on. While the setting is
     * enabled, the debug panel cannot turn it off.
     */
    override fun isNewQuestionCard(): Boolean {
        // Enabled by the debug panel switch or by the settings flag
        return DebugPanelSharedPs.isNewQuestionCard || SettingsManager.getInstance().isNewQuestionCardEnabled()
    }
}
