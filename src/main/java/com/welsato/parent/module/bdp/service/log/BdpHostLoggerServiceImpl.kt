/*
 * Adapts the BdpLogService logging interface onto HLogger: d, e, w and i send a tag and message to
 * the matching HLogger level, and a single mutable flag set through isEnabled decides whether any
 * of them log. Each of the four first passes its arguments to PatchProxy.proxy with the shared
 * changeQuickRedirect, and returns without logging when the result reports isSupported.
 */
package com.welsato.parent.module.bdp.service.log

import com.bytedance.bdp.serviceapi.defaults.log.BdpLogService
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger

class BdpHostLoggerServiceImpl : BdpLogService {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Starts as true, so all four levels log until isEnabled(false) is called.
     */
    private var isEnable = true

    /**
     * Although the name reads like a query, this only stores the flag and returns nothing.
     */
    override fun isEnabled(isEnable: Boolean) {
        this.isEnable = isEnable
    }

    override fun d(tag: String, message: String) {
        // When the proxy reports isSupported, the call counts as handled and HLogger is never
        // reached; e, w and i begin with the same check.
        if (PatchProxy.proxy(
                arrayOf(tag, message),
                this,
                changeQuickRedirect,
                false,
                13625
            ).isSupported
        ) return
        if (isEnable) HLogger.tag(tag).d(message)
    }

    override fun e(tag: String, message: String) {
        if (PatchProxy.proxy(
                arrayOf(tag, message),
                this,
                changeQuickRedirect,
                false,
                13624
            ).isSupported
        ) return
        if (isEnable) HLogger.tag(tag).e(message)
    }

    override fun w(tag: String, message: String) {
        if (PatchProxy.proxy(
                arrayOf(tag, message),
                this,
                changeQuickRedirect,
                false,
                13623
            ).isSupported
        ) return
        if (isEnable) HLogger.tag(tag).w(message)
    }

    override fun flush() {
        //do nothing
    }

    override fun i(tag: String, message: String) {
        if (PatchProxy.proxy(
                arrayOf(tag, message),
                this,
                changeQuickRedirect,
                false,
                13626
            ).isSupported
        ) return
        if (isEnable) HLogger.tag(tag).i(message)
    }

}
