/*
 * Resolves a URL to a bitmap through three tiers. The memory cache is checked on the caller's
 * thread; the disk cache and then a network download both run on one shared worker HandlerThread.
 * A disk hit, or a usable download, is stored in the caches on the worker before the callback is
 * posted to the main looper. The two load overloads differ only in callback shape and in how a
 * failed download is reported.
 */
package com.android.ttcjpaysdk.base.imageloader

import android.graphics.Bitmap
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.text.TextUtils
import com.android.ttcjpaysdk.base.CJPayContext
import com.bytedance.platform.godzilla.thread.b.a_2
import com.bytedance.platform.godzilla.thread.e
import org.json.JSONObject

class ImageLoader {
    private val workerThread = createHandlerThread("CJPay ImageLoader Thread")

    private val workHandler: Handler
    private val memoryCache: MemoryImageCache
    private val diskCache: DiskImageCache
    private val downloader: BitmapDownloader

    private constructor() {
        workerThread.start()
        workHandler = Handler(workerThread.looper)
        memoryCache = MemoryImageCache()
        diskCache = DiskImageCache()
        downloader = BitmapDownloader()
        // 放入子线程延迟清理
        workHandler.post {
            // Posted first, so this trim runs before any load the worker receives later, because
            // the Handler queue is first-in first-out.
            diskCache.trim()
        }
    }

    fun load(url: String, callback: BitmapCallback2?) {
        if (TextUtils.isEmpty(url)) return
        var bitmap = memoryCache.load(url)
        // A memory hit calls back synchronously on the caller's thread, unlike disk and network
        // hits, which are posted to the main looper.
        if (bitmap?.isRecycled == false) {
            callback?.onLoaded(bitmap)
            return
        }
        workHandler.post {
            bitmap = diskCache.load(url)
            if (bitmap?.isRecycled == false) {
                memoryCache.save(url, bitmap)
                Handler(Looper.getMainLooper()).post {
                    callback?.onLoaded(bitmap)
                }
                return@post
            }
            // A URL rejected before any request is made reports a null bitmap.
            downloader.download(url, object : BitmapDownloader.DownloadCallback {
                override fun onDownloaded(downloaded: Bitmap?) {
                    if (downloaded?.isRecycled == false) {
                        // A decoded download arrives on the main looper, so saving hops back to
                        // the worker to keep PNG compression and file writes off it. The caller is
                        // notified only after both caches hold the bitmap.
                        workHandler.post {
                            memoryCache.save(url, downloaded)
                            diskCache.save(url, downloaded)
                            Handler(Looper.getMainLooper()).post {
                                callback?.onLoaded(downloaded)
                            }
                        }
                    } else {
                        // In this overload, a failed or recycled download only records a tracking
                        // event with the URL, and the callback is not invoked.
                        val eventParam = JSONObject()
                        eventParam.put("url", url)
                        CJPayContext.getInstance().track("wallet_rd_image_loader_failed", eventParam)
                    }
                }
            })
        }
    }

    fun load(url: String, callback: LoadCallback?) {
        if (TextUtils.isEmpty(url)) return
        var cacheBitmap = memoryCache.load(url)
        if (cacheBitmap?.isRecycled == false) {
            callback?.onSuccess(cacheBitmap)
            return
        }
        workHandler.post {
            cacheBitmap = diskCache.load(url)
            if (cacheBitmap?.isRecycled == false) {
                memoryCache.save(url, cacheBitmap)
                Handler(Looper.getMainLooper()).post {
                    callback?.onSuccess(cacheBitmap)
                }
                return@post
            }
            downloader.download(url, object : BitmapDownloader.DownloadCallback {
                override fun onDownloaded(downloaded: Bitmap?) {
                    if (downloaded?.isRecycled == false) {
                        workHandler.post {
                            memoryCache.save(url, downloaded)
                            diskCache.save(url, downloaded)
                            Handler(Looper.getMainLooper()).post {
                                callback?.onSuccess(downloaded)
                            }
                        }
                    } else {
                        // Failures here reach the caller as onFailure(null), on whichever thread
                        // the download callback ran.
                        callback?.onFailure(null)
                    }
                }
            })
        }
    }

    interface BitmapCallback2 {
        fun onLoaded(bitmap: Bitmap?)
    }

    interface LoadCallback {
        fun onSuccess(bitmap: Bitmap?)
        fun onFailure(bitmap: Bitmap?)
    }

    companion object {
        /**
         * SYNCHRONIZED makes concurrent first accesses build exactly one ImageLoader, and so start
         * exactly one worker thread.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ImageLoader()
        }

        val instance: ImageLoader by instanceLazy

        @JvmStatic
        fun createHandlerThread(name: String): HandlerThread {
            // When a_2.a() returns true, the thread comes from e.a; otherwise a plain
            // HandlerThread is built. Either way, the constructor starts it.
            return if (a_2.a()) {
                e.a(name, 0, a_2.b)
            } else {
                HandlerThread(name)
            }
        }
    }
}
