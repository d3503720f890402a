package com.welsato.common.base

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * Written from its caller, the about screen's debug info: the build time from the manifest's
 * meta-data (as ChannelUtil reads it) and the build type from the app's debuggable flag.
 */
object BuildInfoHelper {

    @JvmStatic
    fun getBuildTime(context: Context): String = ChannelUtil.getBuildTime(context)

    @JvmStatic
    fun getBuildType(context: Context): String =
        if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) "debug" else "release"
}
