package com.tt.miniapp.base.file.localcache

import android.content.Context
import java.io.File

/**
 * The mini-apps' local file cache, one folder an app under the host's files.
 */
object LocalCacheHelper {
    private const val ROOT = "bdp_local_cache"

    @JvmStatic
    fun cacheRoot(context: Context): File = File(context.filesDir, ROOT)

    /** Makes the cache's root; an app's folder is made when the app is opened. */
    @JvmStatic
    fun manageCache(context: Context) {
        cacheRoot(context).mkdirs()
    }

    /** Makes the opened app's folder. */
    @JvmStatic
    fun initLocalCache(context: Context, appId: String) {
        File(cacheRoot(context), appId).mkdirs()
    }

    /** Deletes every app's cache (on logout and when all mini-apps are finished). */
    @JvmStatic
    fun clearCache(context: Context) {
        cacheRoot(context).deleteRecursively()
    }
}
