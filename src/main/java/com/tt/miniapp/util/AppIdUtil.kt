package com.tt.miniapp.util

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * Helpers about a mini-app's data.
 */
object AppIdUtil {
    /**
     * A size in bytes, in KB (rounded up) when inKB is true.
     */
    @JvmStatic
    fun parseSize(sizeInBytes: Long, inKB: Boolean): Long {
        return if (inKB) (sizeInBytes + 1023) / 1024 else sizeInBytes
    }

    /**
     * The User-Agent of the mini-app's own requests: the system's HTTP agent.
     */
    @JvmStatic
    fun getUserAgent(): String = System.getProperty("http.agent").orEmpty()

    /**
     * Whether an app to preload is warmed in the host's process: mini-apps run in the host's main
     * process here (the process manager keeps its slots there), so every app with an id is.
     */
    @JvmStatic
    fun needPreloadInHost(appId: String?): Boolean = !appId.isNullOrEmpty()

    /**
     * The picture that the bytes encode, null when they are no picture.
     */
    @JvmStatic
    fun decodeBitmap(data: ByteArray): Bitmap? = BitmapFactory.decodeByteArray(data, 0, data.size)

    /**
     * Whether the app with the package is on the device: 1 installed, 2 not installed, 3 unknown
     * (the system does not let this app see it).
     */
    @JvmStatic
    fun getInstallStatus(context: Context, packageName: String): Int = try {
        context.packageManager.getPackageInfo(packageName, 0)
        1
    } catch (e: PackageManager.NameNotFoundException) {
        2
    } catch (e: SecurityException) {
        3
    }
}
