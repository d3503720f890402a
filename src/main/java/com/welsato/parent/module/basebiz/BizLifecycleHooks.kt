package com.welsato.parent.module.basebiz

import com.welsato.common.base.log.HLogger

/**
 * Where the app's business code learns that the app came to the foreground (JacocoInitTask, at
 * start-up) or went to the background (HomeActivity, when it is destroyed). No coverage agent is
 * in this build, so each hook only logs the change.
 */
object BizLifecycleHooks {

    private const val TAG = "BizLifecycleHooks"

    @JvmStatic
    fun onAppForeground() {
        HLogger.tag(TAG).i("app foreground")
    }

    @JvmStatic
    fun onAppBackground() {
        HLogger.tag(TAG).i("app background")
    }
}
