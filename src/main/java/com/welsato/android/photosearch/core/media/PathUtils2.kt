/*
 * Resolves a disk cache directory. getDiskCacheDir tries the external app cache only when asked to
 * and when storage is mounted and writable. It then falls back to the context's internal cache,
 * and as a last step to a path built from the package name. getExternalCacheDir creates the
 * external directory and a .nomedia marker on first use, and returns null if it cannot create the
 * directory, which sends the caller to the fallback. canWriteExternalStorage gates the external
 * path on older platform versions.
 */
package com.welsato.android.photosearch.core.media

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import com.welsato.android.photosearch.core.PhotoSearchLogger
import java.io.File
import java.io.IOException

internal object PathUtils2 {
    /**
     * Get disk cache directory File<br></br>
     * 优先返回外部缓存目录，若SD卡未安装或不可用则使用内部缓存目录
     *
     * @param preferExternal 缓存策略，true: 优先采用外部缓存目录，false: 优先采用内部缓存目录
     */
    fun getDiskCacheDir(context: Context, preferExternal: Boolean): File? {
        var appCacheDir: File? = null
        var externalStorageState: String = ""
        // Errors from reading the storage state are swallowed, and the lookup goes on to the
        // internal fallbacks.
        try {
            externalStorageState = Environment.getExternalStorageState()
        } catch (ignored: NullPointerException) {
        } catch (ignored: IncompatibleClassChangeError) {
        }
        if (preferExternal && Environment.MEDIA_MOUNTED == externalStorageState && canWriteExternalStorage(
                context
            )
        ) {
            appCacheDir = getExternalCacheDir(context)
        }
        if (appCacheDir == null) {
            appCacheDir = context.cacheDir
        }
        // Last resort when cacheDir is null: a fixed path under /data/data that is only built
        // here, not created on disk.
        if (appCacheDir == null) {
            val cacheDirPath: String = "/data/data/" + context.packageName + "/cache/"
            PhotoSearchLogger.warning(
                "module-photosearch",
                "PathUtils Can't define system cache directory! '" + cacheDirPath
                        + "' will be used."
            )
            appCacheDir = File(cacheDirPath)
        }
        return appCacheDir
    }

    /**
     * Returns application external cache directory. Cache directory will be created on SD card
     * *("/Android/data/[app_package_name]/cache")* if it doesn't exist yet.
     * Returns null if it can't be created.
     *
     * @param context Application context
     * @return Cache [File][java.io.File]
     */
    private fun getExternalCacheDir(context: Context): File? {
        val dataDir = File(File(Environment.getExternalStorageDirectory(), "Android"), "data")
        val appCacheDir = File(File(dataDir, context.packageName), "cache")
        // The .nomedia marker is attempted only when the directory has just been created; if that
        // fails, it is logged and the directory is still returned.
        if (!appCacheDir.exists()) {
            if (!appCacheDir.mkdirs()) {
                PhotoSearchLogger.warning(
                    "module-photosearch",
                    "PathUtils Unable to create external cache directory"
                )
                return null
            }
            try {
                File(appCacheDir, ".nomedia").createNewFile()
            } catch (ignored: IOException) {
                PhotoSearchLogger.info(
                    "module-photosearch",
                    "PathUtilsCan't create \".nomedia\" file in application external cache directory"
                )
            }
        }
        return appCacheDir
    }

    /**
     * check if we can write here
     */
    private fun canWriteExternalStorage(context: Context): Boolean {
        // On KitKat and later this returns true without checking; earlier versions need
        // WRITE_EXTERNAL_STORAGE granted to the caller or to this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return true
        }
        val permission = "android.permission.WRITE_EXTERNAL_STORAGE"
        val res = context.checkCallingOrSelfPermission(permission)
        return res == PackageManager.PERMISSION_GRANTED
    }

}
