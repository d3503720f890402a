package com.bytedance.bdp.app.miniapp.business.appconfig.contextservice

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.miniapp.MiniAppConfig

/**
 * Holds the running mini-app's app config once its package is read; null until then, and the
 * callers fall back to their defaults.
 */
class AppConfigManager(context: BdpAppContext) : ContextService<BdpAppContext>(context) {
    @Volatile
    var appConfig: MiniAppConfig? = null
}
