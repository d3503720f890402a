package com.welsato.parent.inittask

import com.bytedance.lego.init.model.InitTask
import com.bytedance.lego.init.util.Lego
import com.welsato.parent.getAppContext
import com.welsato.parent.module.luckycat.LuckyCatManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class LuckyCatSdkInitTask : InitTask() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Skipped entirely when PatchProxy reports the call as handled; otherwise initialises
     * LuckyCatManager with the application of the scheduler's context.
     */
    override fun run() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 6888).isSupported) return

        LuckyCatManager.init(getAppContext(Lego.APP))
    }
}
