/*
 * Handles two search calls from the Flutter side. One opens a helpfulness feedback dialog. The
 * other turns point maps into coordinate points and passes them to the homework correction
 * service. Each method first passes its arguments and a fixed number to PatchProxy.proxy. If the
 * returned object reports isSupported, its result is returned and the rest of the body is skipped.
 * The question-card call suspends until the service invokes its callback.
 */
package com.welsato.parent.module.flutter.channel.handler

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.flutter.channel.SettingsBridge
import com.welsato.parent.module.flutter.core.HFlutterActivity
import com.welsato.parent.module.flutter.questionsearch.FeedbackHelper
import com.welsato.parent.module.homeworkdetail.api.IHomeworkCorrectionService
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SearchChannelHandler : SettingsBridge {

    override suspend fun feedbackIsHelpful(
        searchId: Long,
        itemId: Long,
        isHelpful: Boolean,
        image: String
    ): Boolean {
        val patchRedirect = PatchProxy.proxy(
            arrayOf<Any?>(searchId, itemId, isHelpful, image),
            this,
            quickRedirect,
            false,
            18357
        )
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Boolean
        }

        // The result is true once showFeedbackDialog returns. Nothing from the dialog feeds into
        // it.
        FeedbackHelper.showFeedbackDialog(searchId, itemId, image, isHelpful)
        return true
    }

    override suspend fun showNativeQuestionCard(
        absPoints: List<Any>,
        rePoints: List<Any>,
        imageUri: String,
        rotateType: Int,
        imageWidth: Double,
        imageHeight: Double,
        searchId: Long
    ): Boolean {
        val patchRedirect = PatchProxy.proxy(
            arrayOf<Any?>(
                absPoints,
                rePoints,
                imageUri,
                rotateType,
                imageWidth,
                imageHeight,
                searchId
            ), this, quickRedirect, false, 18356
        )
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Boolean
        }

        // Suspends until searchSingleItem calls its trailing lambda, and then always resumes with
        // false.
        return suspendCoroutine { continuation ->
            val pts = ArrayList<Model_Common.CoordinatePoint>()
            absPoints.forEach {
                // Items that are not maps are skipped. A missing or null x or y becomes 0.0, so
                // the map {"y": 2.5} yields the point (0.0, 2.5).
                val d = it as? Map<String, Any>
                d?.let { v ->
                    val rpt = Model_Common.CoordinatePoint()
                    rpt.x = v["x"] as Double? ?: 0.0
                    rpt.y = v["y"] as Double? ?: 0.0
                    pts.add(rpt)
                }
            }
            val reps = ArrayList<Model_Common.CoordinatePoint>()
            rePoints.forEach {
                // Same conversion as for absPoints, collected into a separate list.
                val d = it as? Map<String, Any>
                d?.let { v ->
                    val rpt = Model_Common.CoordinatePoint()
                    rpt.x = v["x"] as Double? ?: 0.0
                    rpt.y = v["y"] as Double? ?: 0.0
                    reps.add(rpt)
                }
            }
            // Both lists must produce at least one point, or the call fails before any service
            // call. This includes a rePoints list that holds only non-map items.
            if (pts.isEmpty() || reps.isEmpty()) throw IllegalArgumentException("tmpAbsPoints or tmpRePoints is empty")
            // Only an HFlutterActivity is accepted as the current activity. Any other activity, or
            // none, throws IllegalArgumentException.
            val activity = ActivityManager.getInstance().currentActivity as? HFlutterActivity ?: throw IllegalArgumentException("can't find current activity")
            val service = load(IHomeworkCorrectionService::class.java)
            service.searchSingleItem(activity, rotateType, imageUri, pts, reps, imageWidth, imageHeight, searchId) {
                continuation.resume(false)
            }
        }
    }

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
