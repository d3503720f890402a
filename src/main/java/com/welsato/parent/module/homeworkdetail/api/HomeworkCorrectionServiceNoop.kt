/*
 * Implements IHomeworkCorrectionService with methods that do nothing of their own. Each method
 * packs its arguments into an Any array and hands that array to PatchProxy.proxy, together with
 * this instance, the shared changeQuickRedirect field and an integer that differs per method. If
 * the proxy reports isSupported, the method returns at once. Otherwise it falls off the end of an
 * empty body, so neither outcome does further work here. The only state is changeQuickRedirect,
 * and no call order is required.
 */
package com.welsato.parent.module.homeworkdetail.api

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.i18n.claymore.ClaymoreNoop
import com.welsato.common.homework.model.log.HomeworkLogData
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.model_homework.proto.Model_Homework
import com.welsato.h.model_ops.proto.Model_Ops

@ClaymoreNoop
class HomeworkCorrectionServiceNoop: IHomeworkCorrectionService {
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
        // The two Boolean flags are packed as bytes, 1 for true and 0 for false. With isSingleMode
        // = true and isFromSample = false, the array holds byte 1 at index 6 and byte 0 at index
        // 8, in the same order as the parameter list.
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    activity, photoPath, homeworkId, homeworkV2, bannerAd, commercialBannerAd,
                    (if (isSingleMode) 1 else 0).toByte(), videoStyle, (if (isFromSample) 1 else 0).toByte()
                ), this, changeQuickRedirect, false, 19012
            ).isSupported
        ) {
            // Early exit when the proxy reports support; the fall-through path is equally empty,
            // so the activity is left untouched either way.
            return
        }
    }

    /**
     * requestCode only goes into the proxy array and no activity is started, so no result for this
     * code comes back from here.
     */
    override fun startFromHistory(
        homeworkLogData: HomeworkLogData,
        activity: Activity,
        homeworkId: Long,
        requestCode: Int
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(homeworkLogData, activity, homeworkId, requestCode),
                this, changeQuickRedirect, false, 19014
            ).isSupported
        ) {
            return
        }
    }

    /**
     * A null questionId, onShowListener or eventParams goes into the array as null. No dialog is
     * created, so onShowListener is never invoked by this body.
     */
    override fun showOriginalVideoFeedbackDialog(
        activity: Activity,
        vid: String,
        questionId: String?,
        onShowListener: DialogInterface.OnShowListener?,
        eventParams: List<Pair<String, Any?>>?,
        isFromDevice: Boolean
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    activity, vid, questionId, onShowListener, eventParams,
                    (if (isFromDevice) 1 else 0).toByte()
                ), this, changeQuickRedirect, false, 19013
            ).isSupported
        ) {
            return
        }
    }

    /**
     * dismissCallback is only placed in the array and never called here, so a caller waiting on it
     * to clean up is not notified.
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
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    activity, rotateType, imageUri, absPoints, rePoints,
                    imageWidth, imageHeight, searchId, dismissCallback
                ), this, changeQuickRedirect, false, 19015
            ).isSupported
        ) {
            return
        }
    }

    /**
     * photoUrls goes into the array as the same list reference and is neither read nor changed
     * here.
     */
    override fun startImagesBrowserForKnowledge(
        activity: Activity,
        photoUrls: ArrayList<String>,
        knowledgeVideoId: String,
        knowledgeId: String,
        homeworkId: String,
        itemId: String
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(activity, photoUrls, knowledgeVideoId, knowledgeId, homeworkId, itemId),
                this, changeQuickRedirect, false, 19016
            ).isSupported
        ) {
            return
        }
    }

    /**
     * This dialog method has no Boolean flag, so every argument enters the array unchanged.
     */
    override fun showKnowledgeVideoFeedbackDialog(
        activity: Activity,
        questionId: String,
        videoId: String,
        onShowListener: DialogInterface.OnShowListener?
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(activity, questionId, videoId, onShowListener),
                this, changeQuickRedirect, false, 19011
            ).isSupported
        ) {
            return
        }
    }

    /**
     * isFromDevice becomes byte 1 or 0 in the last array slot, the same encoding the other dialog
     * methods use.
     */
    override fun showOralVideoFeedbackDialog(
        activity: Activity,
        oralSolveItemType: Int,
        stem: String,
        questionId: String?,
        onShowListener: DialogInterface.OnShowListener?,
        isFromDevice: Boolean
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    activity, oralSolveItemType, stem, questionId, onShowListener,
                    (if (isFromDevice) 1 else 0).toByte()
                ), this, changeQuickRedirect, false, 19010
            ).isSupported
        ) {
            return
        }
    }

    /**
     * Same argument layout as showOriginalVideoFeedbackDialog; only the integer passed to the
     * proxy differs.
     */
    override fun showAIVideoFeedbackDialog(
        activity: Activity,
        vid: String,
        questionId: String?,
        onShowListener: DialogInterface.OnShowListener?,
        eventParams: List<Pair<String, Any?>>?,
        isFromDevice: Boolean
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    activity, vid, questionId, onShowListener, eventParams,
                    (if (isFromDevice) 1 else 0).toByte()
                ), this, changeQuickRedirect, false, 19019
            ).isSupported
        ) {
            return
        }
    }

    /**
     * Same argument layout as showOriginalVideoFeedbackDialog and showAIVideoFeedbackDialog, with
     * its own proxy integer.
     */
    override fun showSimilarVideoFeedbackDialog(
        activity: Activity,
        vid: String,
        questionId: String?,
        onShowListener: DialogInterface.OnShowListener?,
        eventParams: List<Pair<String, Any?>>?,
        isFromDevice: Boolean
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    activity, vid, questionId, onShowListener, eventParams,
                    (if (isFromDevice) 1 else 0).toByte()
                ), this, changeQuickRedirect, false, 19018
            ).isSupported
        ) {
            return
        }
    }

    /**
     * The array matches searchSingleItem's, with srcCutBitmap inserted after imageUri. A null
     * bitmap is stored as null, and no bitmap is read or recycled.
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
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    activity, rotateType, imageUri, srcCutBitmap, absPoints, rePoints,
                    imageWidth, imageHeight, searchId, dismissCallback
                ), this, changeQuickRedirect, false, 19017
            ).isSupported
        ) {
            return
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
