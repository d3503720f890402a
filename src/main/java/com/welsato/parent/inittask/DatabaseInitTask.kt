/*
 * Initializes HDatabaseManager with the Application from getAppContext; that is the only work run
 * does, and a supported PatchProxy result skips even that.
 */
package com.welsato.parent.inittask

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.lego.init.model.d_2
import com.bytedance.lego.init.util.c_2
import com.welsato.parent.getAppContext
import com.welsato.parent.module.basebiz.store.db.HDatabaseManager

class DatabaseInitTask : d_2() {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 10180).isSupported) return
        HDatabaseManager.init(getAppContext(c_2.b))
    }
}
