/*
 * Carries the image, upload results and algorithm data that every node in one search reads and
 * fills in.
 */
package com.welsato.android.photosearch.core.search

import android.graphics.Bitmap
import com.welsato.android.photosearch.core.monitor.AlgBlurredData
import com.welsato.android.photosearch.core.monitor.AlgDirectionData

class SearchPayload(
    var bitmap: Bitmap,
    var imageUri: String,
    var savePath: String,
    var imageSize: Float,
    val algDirectionData: AlgDirectionData,
    val algBlurredData: AlgBlurredData
) {

    companion object {
        fun newBuilder(): SearchPayloadBuilder {
            return SearchPayloadBuilder()
        }
    }

    class SearchPayloadBuilder {
        private lateinit var bitmap: Bitmap

        fun withBitmap(bitmap: Bitmap): SearchPayloadBuilder {
            this.bitmap = bitmap
            return this
        }

        /**
         * Fills imageUri and savePath with empty strings, size 0 and fresh algorithm data.
         * PhotoSearchConcurrent treats a non-empty imageUri as a finished upload. Calling build
         * before withBitmap throws, because bitmap is lateinit.
         */
        fun build(): SearchPayload {
            return SearchPayload(bitmap, "","", 0f ,AlgDirectionData(), AlgBlurredData())
        }
    }

}
