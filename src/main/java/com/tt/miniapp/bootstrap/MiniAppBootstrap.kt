package com.tt.miniapp.bootstrap

import com.bytedance.bdp.appbase.base.log.BdpLogger

/**
 * The first step in a mini-app process, before the framework's init.
 */
object MiniAppBootstrap {
    @JvmStatic
    fun init() {
        BdpLogger.i("MiniAppBootstrap", "mini-app process starts")
    }
}
