package com.bytedance.bdp.app.miniapp.bdpservice

import android.content.Context

/**
 * The framework's answers where the host adds nothing: no set-up of its own, and an empty process
 * is warmed at init.
 */
class BdpMiniAppServiceDefaultImpl : BdpMiniAppService {
    override fun initMiniApp(onInited: () -> Unit) = onInited()

    override fun preloadEmptyProcessOnInit(): Boolean = true

    override fun handleAppDisablePage(context: Context, schema: String?): Boolean = false

    override fun forceLoginBeforeOpenMiniApp(): Boolean = false
}
