/*
 * Implements IHomeworkCorrectionService by forwarding each call to a screen launcher, a search
 * manager or a feedback dialog, and holds no state of its own. Searches go to one of two
 * ItemSearchCardManager objects, and correction results open CorrectionResultV2Activity. The
 * feedback methods that take isFromDevice log it, and two of them choose between a device result
 * dialog and a rating dialog by it. Every dialog gets the caller's OnShowListener before show() is
 * called.
 */
package com.welsato.parent.module.homeworkdetail

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap

import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.common.base.log.HLogger
import com.welsato.common.homework.model.log.HomeworkLogData
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.model_homework.proto.Model_Homework
import com.welsato.h.model_ops.proto.Model_Ops
import com.welsato.parent.module.homeworkdetail.api.IHomeworkCorrectionService
import com.welsato.parent.module.homeworkdetail.correctionv2.CorrectionResultV2Activity
import com.welsato.parent.module.homeworkdetail.itemsearch.polymeric.ItemSearchCardManager
import com.welsato.parent.module.homeworkdetail.preview.KnowledgeImagePreviewActivity
import com.welsato.parent.module.homeworkdetail.feedback.aivideo.AiVideoRatingDialog
import com.welsato.parent.module.homeworkdetail.feedback.knowledge.KnowledgeVideoRatingDialog
import com.welsato.parent.module.homeworkdetail.videoteaching.VideoTeachingFeedbackDialog as VideoTeachingRatingDialog
import com.welsato.parent.module.homeworkdetail.similarquestion.SimilarQuestionFeedbackDialog
import com.welsato.parent.module.homeworkdetail.feedback.video.VideoFeedbackResultDialog
import com.welsato.parent.module.homeworkdetail.feedback.oral.OralFeedbackResultDialog
import com.welsato.parent.module.homeworkdetail.videofeedback.VideoTeachingFeedbackDialog

@ClaymoreImpl
class HomeworkCorrectionServiceImpl : IHomeworkCorrectionService {
    companion object {
    }

    /**
     * Both search methods forward every argument unchanged. dismissCallback is handed to the
     * manager rather than called here.
     */
    override fun searchSingleItem(
        activity: Activity,
        rotateType: Int,
        imageUri: String,
        absPoints: ArrayList<Model_Common.CoordinatePoint>,
        rePoints: ArrayList<Model_Common.CoordinatePoint>,
        imageWidth: Double,
        imageHeight: Double,
        searchId: Long,
        dismissCallback: () -> Unit
    ) {
        // Uses the ItemSearchCardManager from the itemsearch.old package, named in full because
        // the import binds the simple name to the polymeric one.
        val ct = com.welsato.parent.module.homeworkdetail.itemsearch.old.ItemSearchCardManager
        ct.searchSingleItem(
            activity,
            rotateType,
            imageUri,
            absPoints,
            rePoints,
            imageWidth,
            imageHeight,
            searchId,
            dismissCallback
        )
    }


    /**
     * Same as searchSingleItem, but it also passes the already-cut bitmap, which may be null, to
     * the polymeric ItemSearchCardManager.
     */
    override fun searchSingleItemOnPolymeric(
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
    ) {
        ItemSearchCardManager.searchSingleItem(
            activity,
            rotateType,
            imageUri,
            srcCutBitmap,
            absPoints,
            rePoints,
            imageWidth,
            imageHeight,
            searchId,
            dismissCallback
        )
    }


    override fun startFromSubmitV2(
        activity: Activity,
        photoPath: String,
        homeworkId: Long,
        homeworkV2: Model_Homework.HomeworkV2?,
        bannerAd: Model_Ops.BannerAd?,
        commercialBannerAd: Model_Ops.BannerAd?,
        isSingleMode: Boolean,
        videoStyle: Int,
        isFromSample: Boolean
    ) {
        // Opens the result screen from a photo path. homeworkV2 and both banner ads may be null
        // and are forwarded as they are.
        CorrectionResultV2Activity.startWithPhoto(
            activity, photoPath, homeworkId, homeworkV2, bannerAd, commercialBannerAd, isSingleMode,
            videoStyle, isFromSample
        )
    }

    override fun startFromHistory(
        homeworkLogData: HomeworkLogData,
        activity: Activity,
        homeworkId: Long,
        requestCode: Int
    ) {
        // Opens the same result activity from saved HomeworkLogData instead of a photo path.
        CorrectionResultV2Activity.startFromLog(
            homeworkLogData, activity, homeworkId, requestCode
        )
    }

    override fun showAIVideoFeedbackDialog(
        activity: Activity,
        vid: String,
        questionId: String?,
        onShowListener: DialogInterface.OnShowListener?,
        eventParams: List<Pair<String, Any?>>?,
        isFromDevice: Boolean
    ) {
        HLogger.tag("HomeworkCorrectionServiceImpl").d("AI应用题 - isFromDevice:$isFromDevice")
        // Device videos get a result dialog that takes the nullable event params directly. Others
        // get a rating dialog that needs a non-null questionId, so a null questionId becomes an
        // empty string.
        if (isFromDevice) {
            VideoFeedbackResultDialog(activity, vid, eventParams).apply {
                setOnShowListener(onShowListener)
            }.show()
        } else {
            AiVideoRatingDialog(activity, vid, questionId ?: "", eventParams as List<Pair<String, Any>>?).apply {
                setOnShowListener(onShowListener)
            }.show()
        }
    }

    override fun showOriginalVideoFeedbackDialog(
        activity: Activity,
        vid: String,
        questionId: String?,
        onShowListener: DialogInterface.OnShowListener?,
        eventParams: List<Pair<String, Any?>>?,
        isFromDevice: Boolean
    ) {
        HLogger.tag("HomeworkCorrectionServiceImpl").d("名师精讲原题视频 - isFromDevice:$isFromDevice")
        // Same split as the AI video dialog. VideoTeachingFeedbackDialog from videofeedback is
        // used for device videos. Otherwise the videoteaching package's dialog is used, imported
        // here as VideoTeachingRatingDialog.
        if (isFromDevice) {
            VideoTeachingFeedbackDialog(activity, vid, eventParams).apply {
                setOnShowListener(onShowListener)
            }.show()
        } else {
            VideoTeachingRatingDialog(activity, vid, questionId ?: "", eventParams as List<Pair<String, Any>>?).apply {
                setOnShowListener(onShowListener)
            }.show()
        }
    }

    override fun showSimilarVideoFeedbackDialog(
        activity: Activity,
        vid: String,
        questionId: String?,
        onShowListener: DialogInterface.OnShowListener?,
        eventParams: List<Pair<String, Any?>>?,
        isFromDevice: Boolean
    ) {
        HLogger.tag("HomeworkCorrectionServiceImpl").d("名师精讲相似题视频 - isFromDevice:$isFromDevice")
        // isFromDevice is only logged here, and the same dialog is shown either way.
        SimilarQuestionFeedbackDialog(activity, vid, questionId ?: "", eventParams as List<Pair<String, Any>>?).apply {
            setOnShowListener(onShowListener)
        }.show()
    }

    override fun showOralVideoFeedbackDialog(
        activity: Activity,
        oralSolveItemType: Int,
        stem: String,
        questionId: String?,
        onShowListener: DialogInterface.OnShowListener?,
        isFromDevice: Boolean
    ) {
        HLogger.tag("HomeworkCorrectionServiceImpl").d("AI口算视频 - isFromDevice:$isFromDevice")
        // Unlike the rating dialogs, questionId is passed on as it is, null included, and no event
        // params are taken.
        OralFeedbackResultDialog(activity, oralSolveItemType, stem, questionId).apply {
            setOnShowListener(onShowListener)
        }.show()
    }

    override fun showKnowledgeVideoFeedbackDialog(
        activity: Activity,
        questionId: String,
        videoId: String,
        onShowListener: DialogInterface.OnShowListener?
    ) {
        // The argument order differs from this method's parameters: the dialog takes videoId
        // before questionId.
        KnowledgeVideoRatingDialog(activity, videoId, questionId).apply {
            setOnShowListener(onShowListener)
        }.show()
    }

    override fun startImagesBrowserForKnowledge(
        activity: Activity,
        photoUrls: ArrayList<String>,
        knowledgeVideoId: String,
        knowledgeId: String,
        homeworkId: String,
        itemId: String,
    ) {
        // photoUrls is passed by position, and the four String ids are named arguments, so they
        // cannot be swapped by order.
        KnowledgeImagePreviewActivity.launch(
            activity,
            photoUrls,
            knowledgeVideoId = knowledgeVideoId,
            knowledgeId = knowledgeId,
            homeworkId = homeworkId,
            itemId = itemId
        )
    }
}
