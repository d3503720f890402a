/*
 * Startup task that gets the ILocationService through load and calls its init() when run()
 * executes.
 */
package com.welsato.parent.inittask

import com.bytedance.lego.init.model.c_2
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.location.api.ILocationService
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class LocationInitTask : c_2() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        // If Robust has a patch for this method, PatchProxy reports it as supported and the
        // original body is skipped.
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9096).isSupported) {
            return
        }
        load(ILocationService::class.java).init()
    }
}
