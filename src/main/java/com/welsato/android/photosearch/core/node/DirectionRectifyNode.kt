/*
 * Detects the orientation of the payload bitmap with IDirectionRectifyService and turns it upright
 * before passing the payload on. Settings come from directionRectifyConfig, with defaults. The
 * model is initialised on every call, then the prediction fills a five-slot confidence array, and
 * the last slot is overwritten with the raw result. The result maps to a degree; a non-zero degree
 * marks algDirectionData as hit and replaces payload.bitmap. The chain proceeds whatever the
 * result.
 */
package com.welsato.android.photosearch.core.node

import com.welsato.android.photosearch.core.PhotoSearchLogger
import com.welsato.android.photosearch.core.TimeTracker2
import com.welsato.android.photosearch.core.chain.ChainCallback
import com.welsato.android.photosearch.core.config.AppContextHolder
import com.welsato.android.photosearch.core.config.PhotoSearchConfigHolder
import com.welsato.android.photosearch.core.media.BitmapUtils
import com.welsato.android.photosearch.core.monitor.PhotoSearchTracker
import com.welsato.android.photosearch.core.search.SearchPayload
import com.welsato.android.photosearch.depend.IDirectionRectifyService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.store.sp.DebugPanelSharedPs
import com.welsato.parent.module.commonui.toast.HToast

class DirectionRectifyNode : BaseNode() {

    override fun handleNode(chain: ChainCallback, payload: SearchPayload) {
        PhotoSearchLogger.info("module-photosearch", "DirectionRectifyNode start")

        // Five slots are handed to runPredict. Slot 4 is then overwritten with the predicted
        // class, so the recorded output carries both the confidences and the class.
        val confidence = FloatArray(5)

        // Defaults when directionRectifyConfig is null: angles 2 and 4, 3 threads, model path "0",
        // fast mode off. modelPath, isFastMode and maxAngle are also reported to the tracker.
        val minAngle = PhotoSearchConfigHolder.getConfig().directionRectifyConfig?.getMinAngle() ?: 2
        val maxAngle = PhotoSearchConfigHolder.getConfig().directionRectifyConfig?.getMaxAngle() ?: 4
        val threadCount = PhotoSearchConfigHolder.getConfig().directionRectifyConfig?.getThreadCount() ?: 3
        val modelPath = PhotoSearchConfigHolder.getConfig().directionRectifyConfig?.getModelPath() ?: "0"
        val isFastMode = PhotoSearchConfigHolder.getConfig().directionRectifyConfig?.isFastMode() ?: false

        val inputBean = payload.algDirectionData.input
        inputBean.create_time = System.currentTimeMillis()

        TimeTracker2.start(payload.algDirectionData.action_type)

        val bitmap = payload.bitmap
        // -1 remains when the bitmap is recycled; toRotateDegree maps it to 0, so nothing rotates
        // and isHit stays false.
        var result = -1

        PhotoSearchTracker.startDirectionRectify()

        if (!bitmap.isRecycled) {
            // initModel runs before every prediction, with the app assets and the angle and thread
            // settings.
            load(IDirectionRectifyService::class.java)
                .initModel(AppContextHolder.getAppContext().assets, minAngle, maxAngle, threadCount)
            result = load(IDirectionRectifyService::class.java)
                .runPredict(bitmap, confidence)
            if (modelPath.toIntOrNull() ?: 0 < 3205701) {
                // 版本号低于 3205701 时，检测后释放模型
                load(IDirectionRectifyService::class.java).release()
            }
        }

        payload.algDirectionData.output.elapsed_time =
            TimeTracker2.elapsedMillis(payload.algDirectionData.action_type)

        // For example, a result of 3 is stored as 3.0f in slot 4.
        confidence[4] = result.toFloat()
        payload.algDirectionData.output.check_result = confidence
        PhotoSearchLogger.info(
            "module-photosearch",
            "DirectionRectifyNode handleNode, confidence is $confidence"
        )

        val rotateDegree = toRotateDegree(result)
        val rotated = rotateDegree != 0

        PhotoSearchTracker.finishDirectionRectify(rotated, modelPath, isFastMode, maxAngle)

        payload.algDirectionData.isHit = rotated

        PhotoSearchLogger.info("module-photosearch", "DirectionRectifyNode handleNode, rotateDegree is $rotateDegree")

        if (DebugPanelSharedPs.rectifyToastDebugEnable) {
            HToast.show("转正算法启用，处理结果：$result， 算法转的角度：$rotateDegree")
        }

        // Rotation is skipped for a recycled bitmap. For example, result 1 gives 90, and
        // payload.bitmap becomes what rotateBitmap returns for 90.0f.
        if (rotateDegree != 0 && !bitmap.isRecycled) {
            payload.bitmap = BitmapUtils.rotateBitmap(bitmap, rotateDegree.toFloat())
        }
        PhotoSearchLogger.info("module-photosearch", "DirectionRectifyNode complete")
        chain.proceed(payload)
    }

    /**
     * 根据算法模型返回的结果，确定旋转角度
     * 算法返回值：0 不旋转，1 代表 90，2 代表 180，3 代表 -90
     */
    private fun toRotateDegree(result: Int): Int {
        // Any value outside 0 to 3, including the -1 default, yields 0.
        var degree = 0
        when (result) {
            0 -> degree = 0
            1 -> degree = 90
            2 -> degree = 180
            3 -> degree = -90
        }
        return degree
    }

}
