package com.tt.miniapp.helper

import com.bytedance.bdp.appbase.base.log.BdpLogger

/**
 * The process's part in a container's life: a container attached to it, an app in it failed.
 * Mini-apps run in the host's main process here, which outlives them, so both are logged.
 */
object MiniAppProcessHelper {
    @JvmStatic
    fun onActivityAttach() = BdpLogger.i("MiniAppProcessHelper", "container attached")

    @JvmStatic
    fun onAppError() = BdpLogger.i("MiniAppProcessHelper", "app error")
}
