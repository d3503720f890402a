/*
 * Wraps Fresco so callers can fetch decoded Bitmaps by URL and evict cached images. evictFromCache
 * and loadImage first pass the URL through normalizeUrl, so a bare absolute path is treated as a
 * file URI. loadImage builds a request, adds resize hints when asked, fetches a decoded image and
 * subscribes a BitmapLoadSubscriber, which forwards success or failure to the caller's optional
 * lambdas on the UI thread.
 */
package com.cyrerio.photosearchbiz.core.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequestBuilder

/**
 * 封装 Fresco 图片加载，便于业务层在主线程直接拉取 Bitmap。
 */
object ImageLoader {

    /**
     * 规范化图片地址：http / https 原样返回；以 '/' 开头的绝对路径视为本地文件。
     */
    fun normalizeUrl(original: String?): String {
        if (original.isNullOrEmpty()) return ""
        return if (!original.startsWith("http://")
            && !original.startsWith("https://")
            && original.startsWith("/")
        ) "file://$original" else original
    }

    fun parseUri(url: String?): Uri = Uri.parse(normalizeUrl(url))

    /**
     * 从内存缓存和本地磁盘缓存中清除指定图片 URL 的缓存。
     */
    fun evictFromCache(url: String) {
        // An empty URL returns before Fresco is touched, so nothing is evicted.
        if (url.isEmpty()) return
        val uri = parseUri(url)
        val pipeline = Fresco.getImagePipeline()
        pipeline.evictFromCache(uri)
        pipeline.evictFromMemoryCache(uri)
    }

    /**
     * 拉取并解码出新的 Bitmap。
     */
    fun loadImage(
        context: Context,
        imageUrl: String,
        targetWidthPx: Int,
        targetHeightPx: Int,
        onLoadSuccess: ((Bitmap) -> Unit)? = null,
        onLoadFailed: ((String) -> Unit)? = null
    ) {
        // An empty URL returns silently and neither callback is invoked.
        if (imageUrl.isEmpty()) return
        val builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(normalizeUrl(imageUrl)))
        // Resize hints need both sizes positive; 0x200 or -1x200 decodes without them.
        if (targetWidthPx > 0 && targetHeightPx > 0) {
            builder.setResizeOptions(ResizeOptions(targetWidthPx, targetHeightPx))
        }
        val request = builder.build()
        // The UI-thread executor delivers the subscriber's callbacks on the main thread, so the
        // lambdas may update views.
        Fresco.getImagePipeline().fetchDecodedImage(request, context.applicationContext)
            .subscribe(
                BitmapLoadSubscriber(onLoadSuccess, onLoadFailed),
                UiThreadImmediateExecutorService.getInstance()
            )
    }

    private class SuccessCallback(
        private val imageView: ImageView,
        private val onLoadSuccess: ((Bitmap) -> Unit)?
    ) : (Bitmap) -> Unit {
        override fun invoke(bitmap: Bitmap) {
            imageView.setImageBitmap(bitmap)
            onLoadSuccess?.invoke(bitmap)
        }
    }

    private class FailureCallback(
        private val onLoadFailed: ((String) -> Unit)?
    ) : (String) -> Unit {
        override fun invoke(message: String) {
            onLoadFailed?.invoke(message)
        }
    }

    /**
     * Either lambda may be null, in which case that outcome is ignored.
     */
    class BitmapLoadSubscriber(
        private val onLoadSuccess: ((Bitmap) -> Unit)?,
        private val onLoadFailed: ((String) -> Unit)?
    ) : BaseBitmapDataSubscriber() {
        override fun onNewResultImpl(bitmap: Bitmap?) {
            // A null result is dropped without calling either lambda.
            if (bitmap == null) return
            onLoadSuccess?.invoke(Bitmap.createBitmap(bitmap))
        }

        override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
            // A missing failure cause or message reaches onLoadFailed as an empty string.
            onLoadFailed?.invoke(dataSource.failureCause?.message ?: "")
        }
    }
}
