package com.tt.miniapp.util

import com.bytedance.bdp.appbase.context.BdpAppContext

/**
 * The kind of app that runs: "micro_game" or "micro_app", as the app's events name it.
 */
object AppTypeUtil {
    @JvmStatic
    fun getAppType(appContext: BdpAppContext): String =
        if (appContext.appInfo.schemeInfo?.isGame == true) "micro_game" else "micro_app"
}
