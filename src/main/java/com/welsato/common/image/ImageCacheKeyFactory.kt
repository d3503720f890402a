/*
 * Builds the cache keys that Fresco's pipeline uses to look up decoded and encoded images, all
 * taken from the request's source URI string. Bitmap and post-processed keys wrap that string in a
 * BitmapMemoryCacheKey with the request's resize, rotation and decode options. The post-processed
 * key also carries the postprocessor's own key and class name. Encoded keys hold the string alone.
 * Every path first passes the URI through normalizeUri, which returns it unchanged.
 */
package com.welsato.common.image

import android.net.Uri
import com.facebook.cache.common.CacheKey
import com.facebook.cache.common.SimpleCacheKey
import com.facebook.imagepipeline.cache.BitmapMemoryCacheKey
import com.facebook.imagepipeline.cache.CacheKeyFactory
import com.facebook.imagepipeline.request.ImageRequest

object ImageCacheKeyFactory : CacheKeyFactory {
    override fun getBitmapCacheKey(request: ImageRequest, callerContext: Any?): CacheKey {
        val sourceUri = normalizeUri(request.sourceUri)
        // When the URI has a host, the key string drops as many leading characters as the host
        // name is long; a URI with no host uses its whole string.
        val arg = if (sourceUri.host != null) {
            sourceUri.toString().substring(sourceUri.host!!.length)
        } else {
            sourceUri.toString()
        }
        return BitmapMemoryCacheKey(
            arg,
            request.resizeOptions, request.rotationOptions, request.imageDecodeOptions,
            null, null, callerContext
        )
    }

    override fun getPostprocessedBitmapCacheKey(
        request: ImageRequest,
        callerContext: Any?
    ): CacheKey {
        var postProcessorCacheKey: CacheKey? = null
        var postProcessorName: String? = null
        // With no postprocessor, both values stay null, and the key is built from the same
        // arguments as getBitmapCacheKey.
        request.postprocessor?.let {
            postProcessorCacheKey = it.postprocessorCacheKey
            postProcessorName = it.javaClass.name
        }
        val sourceUri = normalizeUri(request.sourceUri)
        val arg = if (sourceUri.host != null) {
            sourceUri.toString().substring(sourceUri.host!!.length)
        } else {
            sourceUri.toString()
        }
        return BitmapMemoryCacheKey(
            arg,
            request.resizeOptions, request.rotationOptions, request.imageDecodeOptions,
            postProcessorCacheKey, postProcessorName, callerContext
        )
    }

    override fun getEncodedCacheKey(request: ImageRequest, callerContext: Any?): CacheKey {
        // Delegates using the request's own source URI.
        return getEncodedCacheKey(request, request.sourceUri, callerContext)
    }

    override fun getEncodedCacheKey(
        request: ImageRequest,
        sourceUri: Uri,
        callerContext: Any?
    ): CacheKey {
        val normalizedUri = normalizeUri(sourceUri)
        val arg = if (normalizedUri.host != null) {
            normalizedUri.toString().substring(normalizedUri.host!!.length)
        } else {
            normalizedUri.toString()
        }
        // Resize, rotation and decode options are left out, so every decoded size of one image
        // shares a single encoded entry.
        return SimpleCacheKey(arg)
    }

    private fun normalizeUri(sourceUri : Uri) : Uri {
        return sourceUri
    }
}
