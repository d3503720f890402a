/*
 * Joins a list of images into one tall share image with a QR code at the bottom. composeShareImage
 * takes the given QR bitmap or a bundled drawable. On a background coroutine it loads every URI
 * through loadBitmap, which turns the Fresco callback into a suspend call. It stretches the images
 * and the QR code to the widest of their widths, stacks them with 12-pixel gaps on a white canvas,
 * and posts the result to the callback on the main thread. Any exception is logged and the
 * callback is then never called.
 */
package com.welsato.parent.module.homeworkdetail.device.share

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.image.FrescoHelper
import com.welsato.common.image.ImageResultCallback
import com.welsato.common.thread.HExecutors
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShareImageComposer {
    companion object {
        fun composeShareImage(
            imageURLs: ArrayList<Uri>,
            qrcodeBitmap: Bitmap?,
            completionCallback: BitmapCallback2?
        ) {

            // The QR bitmap's width is the starting minimum for the output width.
            val footerQRCode = qrcodeBitmap ?: run {
                val app = NCAppContext.getAppContext()
                BitmapFactory.decodeResource(app.getResources(), R.drawable.homeworkdetail_device_share_qrcode)
            }
            // Keyed by Uri, so a repeated URI keeps only its last load, yet it is still drawn once
            // per occurrence in the list.
            val imageUrlMapping = mutableMapOf<Uri, Bitmap?>()

            // Dispatchers.Default keeps the loads, which run one after another, and all drawing
            // off the main thread.
            CoroutineScope(Dispatchers.Default).launch {
                // A failed load, or a null bitmap caught by the !! below, throws here and abandons
                // the whole image.
                try {
                    // 图片下载
                    imageURLs.forEach { imageURL ->
                        val bitmap = loadBitmap(imageURL.toString())!!
                        imageUrlMapping[imageURL] = bitmap
                    }

                    // 计算最大提问图尺寸
                    var maxQuestionWidth = footerQRCode.width

                    // Every image is later scaled to this width, so narrower ones are stretched up
                    // rather than padded.
                    imageURLs.forEach { imageURL ->
                        imageUrlMapping[imageURL]?.let { bitmap ->
                            maxQuestionWidth = max(maxQuestionWidth, bitmap.width)
                        }
                    }

                    // 计算出总高度
                    val spacing = 12 // 图片间隔
                    // Heights are float sums of scaled heights. Example: QR 300x300 and one image
                    // 600x400 give width 600, then 600 + (400 + 12) - 12 = 1000.
                    var totalHeight =
                        maxQuestionWidth * BitmapUtils.getAspectRatio(footerQRCode)

                    imageURLs.forEach { imageURL ->
                        imageUrlMapping[imageURL]?.let { bitmap ->
                            totalHeight += maxQuestionWidth * BitmapUtils.getAspectRatio(bitmap) + spacing
                        }
                    }

                    // Removes the gap after the last image, so the QR code sits directly below it.
                    totalHeight -= spacing

                    // 创建目标Bitmap和Canvas
                    val resultBitmap = Bitmap.createBitmap(
                        maxQuestionWidth,
                        totalHeight.toInt(),
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(resultBitmap)
                    // Paints the background white, which shows wherever rounding leaves pixels
                    // uncovered.
                    canvas.drawColor(Color.WHITE)

                    // 将Bitmap合成到目标Bitmap上
                    var top = 0

                    // Images are drawn in list order, each into a full-width rect of its scaled
                    // height. In the example the image fills rows 0 to 400.
                    imageURLs.forEach { imageURL ->
                        imageUrlMapping[imageURL]?.let { bitmap ->
                            val scaledBitmapHeight =
                                (maxQuestionWidth * BitmapUtils.getAspectRatio(bitmap)).toInt()
                            canvas.drawBitmap(
                                bitmap,
                                null,
                                Rect(
                                    0,
                                    top,
                                    maxQuestionWidth,
                                    top + scaledBitmapHeight
                                ),
                                null
                            )
                            // The next top includes a gap. The subtraction after the loop undoes
                            // the last one, so in the example the QR code spans rows 400 to 1000.
                            top += scaledBitmapHeight + spacing
                        }
                    }

                    // 将二维码Bitmap合成到目标Bitmap上
                    top -= spacing
                    val scaledQRCodeBitmapHeight =
                        (maxQuestionWidth * BitmapUtils.getAspectRatio(footerQRCode)).toInt()
                    canvas.drawBitmap(
                        footerQRCode,
                        null,
                        Rect(
                            0,
                            top,
                            maxQuestionWidth,
                            top + scaledQRCodeBitmapHeight
                        ),
                        null
                    )

                    // Delivers the bitmap on the main thread.
                    HExecutors.main().post(object : Runnable {
                        override fun run() {
                            completionCallback?.onBitmapReady(resultBitmap)
                        }
                    })
                } catch (e: Exception) {
                    // Failures end here, so the caller gets no callback and no error.
                    HLogger.tag("ImageJoint").e(e, "Parse schema fail!")
                }
            }
        }

        /**
         * Suspends until Fresco calls exactly one of the two callbacks, then resumes with that
         * outcome.
         */
        suspend fun loadBitmap(path: String): Bitmap? =
            suspendCoroutine { continuation: Continuation<Bitmap?> ->
                if (path.startsWith("file://")) {
                    FrescoHelper.forbidUseCacheByUrl(path)
                }
                val app = NCAppContext.getAppContext()
                FrescoHelper.loadBitmap(
                    app,
                    path,
                    object : ImageResultCallback {
                        // onLoadFailed counts as failure and resumes with an exception carrying its
                        // message.
                        override fun onLoadFailed(message: String?) {
                            continuation.resumeWith(Result.failure(Exception(message)))
                        }

                        override fun onBitmapReady(bitmap: Bitmap?) {
                            // Success may carry a null bitmap, which the caller's !! then turns
                            // into an exception.
                            continuation.resumeWith(Result.success(bitmap))
                        }
                    })
            }
    }
}
