/*
 * Startup task that initialises the RTC service obtained through load, unless the hotfix proxy
 * takes over the call.
 */
package com.welsato.parent.inittask

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.lego.init.model.BaseInitTask
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.rtc.api.IRtcService

class RtcInitTask : BaseInitTask() {
    override fun run() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                quickRedirect,
                false,
                10251
            ).isSupported
        ) return
        // Any Exception from the lookup or from init is caught and dropped, so a failing RTC setup
        // does not propagate out of the startup task.
        try {
            load<IRtcService>(IRtcService::class.java).init()
        } catch (e: Exception) {
        }
    }

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
