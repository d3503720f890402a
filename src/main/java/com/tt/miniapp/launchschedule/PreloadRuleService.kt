/*
 * Contract for preload scheduling: callers report when a package root starts decoding or finishes
 * loading, and ask for a page's preload rule to be applied.
 */
package com.tt.miniapp.launchschedule

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.miniapp.MiniAppConfig

abstract class PreloadRuleService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {
    abstract fun notifyPkgDecodeStart(root: String)

    abstract fun notifyPkgLoadFinish(root: String)

    abstract fun checkPreloadRule(
            appConfig: MiniAppConfig,
            pageUrl: String
    )
}
