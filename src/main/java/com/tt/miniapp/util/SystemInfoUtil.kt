package com.tt.miniapp.util

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import com.bytedance.bdp.appbase.service.protocol.device.RealtimeDeviceInfo
import com.bytedance.bdp.bdpbase.util.DevicesUtil
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapphost.util.AnimationUtils2

/**
 * The device's screen and performance as the app's system info gives them.
 */
object SystemInfoUtil {
    /** The whole display in pixels; swapped when it is turned to landscape. */
    class ScreenSize(val width: Int, val height: Int, val isSwapped: Boolean)

    /** The device's performance scores: no benchmark runs here, so they are unknown (0). */
    @JvmStatic
    fun getDeviceScore(context: Context): RealtimeDeviceInfo.DeviceScore = RealtimeDeviceInfo.DeviceScore(0.0, 0.0, 0.0, 0.0)

    @JvmStatic
    fun getScreenSize(appContext: MiniAppContext): ScreenSize {
        val context: Context = appContext.currentActivity ?: appContext.applicationContext
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(metrics)
        return ScreenSize(metrics.widthPixels, metrics.heightPixels, metrics.widthPixels > metrics.heightPixels)
    }

    /** The window's area below the status bar, in dp; in landscape the status bar is not shown. */
    @JvmStatic
    fun constructViewSafeArea(appContext: MiniAppContext, windowWidth: Int, windowHeight: Int, swapped: Boolean): RealtimeDeviceInfo.SafeArea {
        val context = appContext.applicationContext
        val top = if (swapped) 0 else AnimationUtils2.px2dp(context, DevicesUtil.getStatusBarHeight(context))
        return RealtimeDeviceInfo.SafeArea(0, windowWidth, top, windowHeight, windowWidth, windowHeight - top)
    }
}
