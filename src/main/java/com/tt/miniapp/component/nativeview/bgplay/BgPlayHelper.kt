package com.tt.miniapp.component.nativeview.bgplay

import android.app.ActivityManager

/**
 * Whether the app's process has gone to the background (no screen of it in the foreground).
 */
object BgPlayHelper {
    @JvmStatic
    fun isInBackground(): Boolean {
        val info = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(info)
        return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }
}
