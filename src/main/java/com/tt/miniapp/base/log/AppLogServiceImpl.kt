package com.tt.miniapp.base.log

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.log.AppLogService
import com.tt.miniapphost.AppBrandLogger

/**
 * The developer's reportAppLog lines, written to the host's log under the app's tag.
 */
class AppLogServiceImpl(context: BdpAppContext) : AppLogService(context) {
    override fun logD(tag: String, msg: String) = AppBrandLogger.d(tag, msg)

    override fun logI(tag: String, msg: String) = AppBrandLogger.i(tag, msg)

    override fun logW(tag: String, msg: String) = AppBrandLogger.w(tag, msg)

    override fun logE(tag: String, msg: String) = AppBrandLogger.e(tag, msg)
}
