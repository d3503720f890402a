/*
 * Supplies the LaTeX renderer with images by fetching and decoding each URL through Fresco's image
 * pipeline. Successful results are handed to the callback on the main thread. Failures are
 * reported on whatever thread the pipeline delivers them.
 */
package com.welsato.parent.module.practicerecommend.latex

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.edu.ev.latex.android.callback.ImageLoadCallback
import com.edu.ev.latex.android.callback.ImageLoader
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest

class LatexImageLoader : ImageLoader {
    /**
     * All loads on this instance share this handler to move bitmap results onto the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun loadImage(
        imageUrl: String,
        width: Int,
        height: Int,
        backupUrls: List<String>,
        listener: ImageLoadCallback
    ) {
        // Requests the decoded image for imageUrl alone, with no caller context.
        val dataSource = Fresco.getImagePipeline().fetchDecodedImage(ImageRequest.fromUri(imageUrl), null)
        dataSource.subscribe(object : BaseBitmapDataSubscriber() {
            override fun onNewResultImpl(bitmap: Bitmap?) {
                // CallerThreadExecutor runs this callback on the thread that delivers the result.
                // When that thread is already the main thread the callback is called directly;
                // otherwise it is posted. The bitmap may be null.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    listener.onSuccess(bitmap)
                } else {
                    mainHandler.post(object : Runnable {
                        override fun run() {
                            listener.onSuccess(bitmap)
                        }
                    })
                }
            }

            override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>?>) {
                // Unlike success, failure is not moved to the main thread, so the listener must
                // handle it on any thread.
                listener.onFailure(dataSource.failureCause)
            }

        }, CallerThreadExecutor.getInstance())
    }
}
