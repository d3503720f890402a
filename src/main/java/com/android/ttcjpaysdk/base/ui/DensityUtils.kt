/*
 * Converts dp to pixels, reads screen, status bar, display and window sizes, and reports the app
 * name, version code, network kind and whether an su binary exists. It also shows toasts and
 * writes bitmaps into the shared image collection. The size helpers that take a nullable context
 * return 0 without one, and dipToPx returns the dp value instead. dp2px, dip2px, getScreenWidthPx
 * and screenWidth only forward to dipToPx and getScreenWidth, so changing those two changes all
 * four aliases.
 */
package com.android.ttcjpaysdk.base.ui

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.provider.MediaStore
import android.widget.Toast
import java.io.File

/**
 * Screen, unit and device helpers shared by the SDK's screens and its request parameters.
 */
object DensityUtils {
    @JvmStatic
    fun dipToPx(context: Context?, dp: Float): Int {
        // Without a context the dp value comes back truncated and unscaled, so 2.7 dp gives 2.
        val density = context?.resources?.displayMetrics?.density ?: return dp.toInt()
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // plus 0.5 gives 28.
        return (dp * density + 0.5f).toInt()
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        val res = context?.resources ?: return 0
        // The platform dimension is looked up by name, and getIdentifier returns 0 when it is
        // absent, which yields a height of 0.
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun getScreenWidth(context: Context?): Int = context?.resources?.displayMetrics?.widthPixels ?: 0

    @JvmStatic
    fun getScreenHeight(context: Context?): Int = context?.resources?.displayMetrics?.heightPixels ?: 0

    @JvmStatic
    fun getAppName(context: Context): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    @JvmStatic
    fun getVersionCode(context: Context): Int = try {
        @Suppress("DEPRECATION")
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    } catch (e: Exception) {
        // A package that can't be looked up reports version 0 instead of throwing.
        0
    }

    /** "wifi", "mobile" or "none". */
    @JvmStatic
    fun getNetworkType(context: Context): String {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        @Suppress("DEPRECATION")
        val info = manager?.activeNetworkInfo
        @Suppress("DEPRECATION")
        return when {
            // A network that exists but isn't connected counts as none, and any connected type
            // other than Wi-Fi counts as mobile.
            info == null || !info.isConnected -> "none"
            info.type == ConnectivityManager.TYPE_WIFI -> "wifi"
            else -> "mobile"
        }
    }

    /**
     * True when any of these three su paths exists as a file.
     */
    @JvmStatic
    fun isRooted(): Boolean = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su").any { File(it).exists() }

    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int = dipToPx(context, dp)

    @JvmStatic
    fun dip2px(context: Context?, dp: Float): Int = dipToPx(context, dp)

    @JvmStatic
    fun getScreenWidthPx(context: Context?): Int = getScreenWidth(context)

    @JvmStatic
    fun screenWidth(context: Context?): Int = getScreenWidth(context)

    /** The width of the display that the context shows on, in pixels (0 without a context). */
    @JvmStatic
    fun getDisplayWidth(context: Context?): Int = context?.display?.let {
        // getRealMetrics reports the whole display, so this can be wider than the resources'
        // widthPixels. Without a display, getScreenWidth is used.
        val metrics = android.util.DisplayMetrics()
        @Suppress("DEPRECATION")
        it.getRealMetrics(metrics)
        metrics.widthPixels
    } ?: getScreenWidth(context)

    /** The width of the activity's window, in pixels; 0 when the context is no activity. */
    @JvmStatic
    fun getWindowWidth(context: Context?): Int =
        (context as? android.app.Activity)?.window?.decorView?.width ?: 0

    /** An amount in cents as yuan with two decimals: 1234 gives "12.34". */
    @JvmStatic
    fun formatAmount(amount: Long): String = String.format(java.util.Locale.US, "%.2f", amount / 100.0)

    @JvmStatic
    fun showToast(context: Context?, msg: String?) {
        // A null context or a null or empty message shows nothing.
        if (context == null || msg.isNullOrEmpty()) return
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    /** A toast shown long when duration (ms) is over two seconds. */
    @JvmStatic
    fun showToast(context: Context?, msg: String?, duration: Int) {
        if (context == null || msg.isNullOrEmpty()) return
        // Toast knows only two lengths: 2000 ms or less is short, and 2001 ms or more is long.
        Toast.makeText(context, msg, if (duration > 2000) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    /** Saves the bitmap to the shared pictures collection under name. */
    @JvmStatic
    fun saveImage(context: Context, bitmap: Bitmap, name: String, mimeType: String, format: Bitmap.CompressFormat) {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, mimeType)
        }
        // If the resolver creates no entry, nothing is written.
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
        // use closes the stream even when compress throws; quality is 100.
        context.contentResolver.openOutputStream(uri)?.use { bitmap.compress(format, 100, it) }
    }
}
