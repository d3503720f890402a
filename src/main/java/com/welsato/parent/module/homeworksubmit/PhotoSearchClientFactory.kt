/*
 * Builds a PhotoSearchClient wired to the caller's blur, upload and search listeners and lifecycle
 * owner, using the stored device score as its sample rate. Type 1 gets a builder with no nodes
 * added here. Any other type gets an explicit node chain: blur detection first when the device
 * qualifies, then image upload.
 */
package com.welsato.parent.module.homeworksubmit

import androidx.lifecycle.LifecycleOwner
import com.welsato.android.photosearch.core.listener.BlurListener
import com.welsato.android.photosearch.core.listener.PayloadListener
import com.welsato.android.photosearch.core.listener.SearchListener
import com.welsato.android.photosearch.core.node.BlurredDetectNode
import com.welsato.android.photosearch.core.node.ImageUploadNode
import com.welsato.android.photosearch.core.search.PhotoSearchClient
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs

object PhotoSearchClientFactory {
    fun createClient(
        type: Int,
        uploadListener: PayloadListener,
        clientListener: SearchListener,
        lifecycleOwner: LifecycleOwner,
        blurredDetectListener: BlurListener
    ): PhotoSearchClient {
        // Read once and used twice: as the sample rate and in the blur threshold comparison.
        val deviceScore = DefaultSharedPs.getDeviceScore()
        // Only exactly 1 takes this branch; every other value, including 0 or negatives, builds
        // the node chain below.
        return if (1 == type) {
            PhotoSearchClient.newBuilder()
                .setBlurredDetectListener(blurredDetectListener)
                .setUploadListener(uploadListener)
                .setClientListener(clientListener)
                .setLifecycleOwner(lifecycleOwner)
                .setSampleRate(deviceScore)
                .build()
        } else {
            // Blur detection only runs on devices scoring at least the configured threshold
            val useBluredNode =
                deviceScore >= HSettings.sdkSetting().blurredDeviceScoreThreshold
            val builder =
                PhotoSearchClient.newBuilder()
            if (useBluredNode) {
                // Added before ImageUploadNode, so blur detection sits ahead of upload in the
                // builder's node sequence.
                builder.addNode(BlurredDetectNode())
            }
            // The listeners and sample rate are set the same way in both branches; only the nodes
            // differ.
            builder.addNode(ImageUploadNode())
                .setBlurredDetectListener(blurredDetectListener)
                .setUploadListener(uploadListener)
                .setClientListener(clientListener)
                .setLifecycleOwner(lifecycleOwner)
                .setSampleRate(deviceScore)
                .build()
        }
    }
}
