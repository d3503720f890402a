/*
 * Scores the payload bitmap for blur through IBlurredDetectService, records timing, input and
 * score in payload.algBlurredData, and tells the chain listener whether the image is blurred. A
 * blurred image does not go on through the given chain; its payload is handed to a newly created
 * SearchChain instead. A sharp image goes on to the next node of the given chain.
 */
package com.welsato.android.photosearch.core.node

import com.welsato.android.photosearch.core.PhotoSearchLogger
import com.welsato.android.photosearch.core.TimeTracker2
import com.welsato.android.photosearch.core.chain.ChainCallback
import com.welsato.android.photosearch.core.chain.SearchChain
import com.welsato.android.photosearch.core.config.PhotoSearchConfigHolder
import com.welsato.android.photosearch.core.monitor.PhotoSearchTracker
import com.welsato.android.photosearch.core.search.SearchPayload
import com.welsato.android.photosearch.depend.IBlurredDetectService
import com.welsato.parent.module.basebiz.ext.load

/**
 * 图片模糊检测
 */
class BlurredDetectNode : BaseNode() {

    override fun onDestroy() {
        super.onDestroy()
        PhotoSearchLogger.info("module-photosearch", "BlurredDetectNode onDestroy")
    }

    override fun handleNode(chain: ChainCallback, payload: SearchPayload) {
        PhotoSearchLogger.info("module-photosearch", "BlurredDetectNode start")

        // The cast throws ClassCastException if the callback is not a SearchChain, whose
        // eventListener is used below.
        chain as SearchChain

        // When blurredDetectConfig is null, these fall back to kernel size 1, threshold 1.0 and
        // model name "0". Kernel and threshold go to the service, and the name goes only to the
        // tracker.
        val kernelSize = PhotoSearchConfigHolder.getConfig().blurredDetectConfig?.getKernelSize() ?: 1
        val threshold = PhotoSearchConfigHolder.getConfig().blurredDetectConfig?.getBlurThreshold() ?: 1.0
        val modelName = PhotoSearchConfigHolder.getConfig().blurredDetectConfig?.getModelName() ?: "0"

        val inputBean = payload.algBlurredData.input
        // The recorded input threshold is the fixed 0.45 cut-off used below, not the configured
        // threshold.
        inputBean.threshold = 0.45f
        inputBean.create_time = System.currentTimeMillis()

        TimeTracker2.start(payload.algBlurredData.action_type)

        val bitmap = payload.bitmap

        PhotoSearchTracker.startBlurDetect()

        // A recycled bitmap is not scored and gets 1.0, which is not below 0.45, so it counts as
        // sharp.
        val blurredScore = if (!bitmap.isRecycled) {
            load(IBlurredDetectService::class.java)
                .blurScore(bitmap, kernelSize, threshold)
        } else 1.0

        // Lower scores mean blurrier: a score of 0.3 counts as blurred, while exactly 0.45 does
        // not.
        val isBlurred = blurredScore < 0.45f

        PhotoSearchTracker.finishBlurDetect(isBlurred, modelName)

        payload.algBlurredData.output.elapsed_time =
            TimeTracker2.elapsedMillis(payload.algBlurredData.action_type)
        // 返回值类型转换
        payload.algBlurredData.output.check_result = blurredScore.toFloat()
        chain.eventListener.notifyBlurred(isBlurred)

        payload.algBlurredData.isHit = isBlurred

        // 模糊的话，终止任务
        if (isBlurred) {
            PhotoSearchLogger.info(
                "module-photosearch",
                "BlurredDetectNode handleNode ${TimeTracker2.elapsedMillis("BlurredDetectNode")}ms"
            )
            SearchChain().proceed(payload)
            return
        }
        PhotoSearchLogger.info("module-photosearch", "BlurredDetectNode complete")
        chain.proceed(payload)
    }

    companion object
}
