package com.android.ttcjpaysdk.base.ui

import android.content.Context
import android.net.ConnectivityManager
import java.io.File

/**
 * Screen, unit and device helpers shared by the SDK's screens and its request parameters.
 */
object DensityUtils {
    @JvmStatic
    fun dipToPx(context: Context?, dp: Float): Int {
        val density = context?.resources?.displayMetrics?.density ?: return dp.toInt()
        return (dp * density + 0.5f).toInt()
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        val res = context?.resources ?: return 0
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
            info == null || !info.isConnected -> "none"
            info.type == ConnectivityManager.TYPE_WIFI -> "wifi"
            else -> "mobile"
        }
    }

    @JvmStatic
    fun isRooted(): Boolean = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su").any { File(it).exists() }
}
