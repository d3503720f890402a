/*
 * Routes each homework-correction entry point to a screen or dialog. The submit, history and
 * student entries each start CorrectionResultV2Activity. The two feedback methods build a dialog
 * and show it at once. The item-search methods hand off to NewItemSearchActivity or
 * ItemSearchCardManager. Nothing is kept between calls, and the methods may be called in any
 * order. isNewQuestionCard reads a debug panel switch, and none of the launch methods here consult
 * it.
 */
package com.welsato.parent.module.homeworkcorrection

import android.app.Activity

import androidx.annotation.Keep

import com.welsato.common.homework.model.log.HomeworkLogData
import com.welsato.h.homework.proto.PB_Homework
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.model_homework.proto.Model_Homework
import com.welsato.h.model_image_search.proto.Model_ImageSearch
import com.welsato.h.model_ops.proto.Model_Ops
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.basebiz.store.sp.DebugPanelSharedPs
import com.welsato.parent.module.homeworkcorrection.api.IHomeworkCorrectionService
import com.welsato.parent.module.homeworkdetail.videofeedback.VideoTeachingFeedbackDialog as VideoFeedbackDialog
import com.welsato.parent.module.homeworkdetail.feedback.oral.OralFeedbackResultDialog as InteractionFeedbackDialog
import com.welsato.parent.module.homeworkdetail.correctionv2.CorrectionResultV2Activity
import com.welsato.parent.module.homeworkdetail.itemsearch.old.ItemSearchCardManager
import com.welsato.parent.module.homeworkcorrection.newitemsearch.NewItemSearchActivity

import java.util.ArrayList

@Keep
@ClaymoreImpl
class HomeworkCorrectionServiceImpl : IHomeworkCorrectionService {
    /**
     * A null homeworkId is sent as 0L. The page gets null for the HomeworkV2 and banner ad that
     * startFromSubmitV2 forwards, and both methods pass the same trailing null, false, 0, false.
     */
    override fun startFromSubmit(
        activity: Activity,
        photoPath: String,
        homeworkResp: PB_Homework.LoadHomeworkResp?,
        homeworkId: Long?
    ) {
        // Always opens the result page, whatever isNewQuestionCard returns; the page loads the
        // homework by its id (the first-generation answer is not what it shows).
        CorrectionResultV2Activity.startWithPhoto(activity, photoPath, homeworkId ?: 0L, null, null, null, false, 0, false)
    }

    override fun startFromHistory(
        homeworkLogData: HomeworkLogData,
        activity: Activity,
        homeworkId: Long,
        requestCode: Int
    ) {
        // Both card generations open the one result page that the app has.
        CorrectionResultV2Activity.startFromLog(homeworkLogData, activity, homeworkId, requestCode)
    }

    override fun startFromStudent(
        homeworkLogData: HomeworkLogData,
        activity: Activity,
        homeworkId: Long,
        createUserId: Long,
        isSample: Boolean,
        requestCode: Int
    ) {
        // The same page as startFromHistory; the page reads the homework's creator from it.
        CorrectionResultV2Activity.startFromLog(
            homeworkLogData,
            activity,
            homeworkId,
            requestCode
        )
    }

    /**
     * The vid goes to the dialog as given, with null as its third argument, and the dialog is
     * shown on the calling activity.
     */
    override fun showTeachingVideoFeedbackDialog(activity: Activity, vid: String) {
        VideoFeedbackDialog(activity, vid, null).show()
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
        // The only difference from startFromSubmit is that the caller's HomeworkV2 and banner ad
        // go through. The id is non-null here, so no 0L fallback is needed.
        CorrectionResultV2Activity.startWithPhoto(activity, photoPath, homeworkId, homeworkV2, bannerAd, null, false, 0, false)
    }

    override fun startNewItemSearchPage(
        activity: Activity,
        imgLocalPath: String,
        imgTOSUri: String,
        imageSearchPage: Model_ImageSearch.ImageSearchPage?,
        bannerAd: Model_Ops.BannerAd?
    ) {
        // All five arguments are forwarded in the same order, and a null page or ad reaches the
        // activity as null.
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
        // The search takes the corners in pixels and as fractions of the photo.
        val relativePoints = points.mapTo(ArrayList()) {
            // Each corner is divided by the photo size, so (300, 200) on a 600 by 400 photo
            // becomes (0.5, 0.5). These are Double divisions, so a zero width or height gives
            // Infinity or NaN rather than an exception. New points are built, so the pixel list is
            // left unchanged.
            Model_Common.CoordinatePoint().apply { x = it.x / imageWidth; y = it.y / imageHeight }
        }
        // Both lists go in with the same length and order, together with the photo size and 0L.
        // dismissCallback is handed on unchanged.
        ItemSearchCardManager.searchSingleItem(
            activity,
            rotateType,
            imageUri,
            points,
            relativePoints,
            imageWidth,
            imageHeight,
            0L,
            dismissCallback
        )
    }

    /**
     * PageItemDialog is not imported, so it resolves from this same package.
     */
    override fun showPageItem(activity: Activity, item: Model_Homework.WrongItem) {
        PageItemDialog(activity, item).show()
    }

    /**
     * None of the launch methods above read this value, so flipping the switch only changes what
     * callers of this method see.
     */
    override fun isNewQuestionCard(): Boolean {
        // Enabled by the debug panel switch
        return DebugPanelSharedPs.isNewQuestionCard
    }
}
