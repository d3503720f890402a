/*
 * Startup task that loads IPraiseDialogService and initializes it with the application context,
 * unless PatchProxy reports the call as supported.
 */
package com.welsato.parent.inittask

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.lego.init.model.BaseTask
import com.bytedance.lego.init.util.Lego
import com.welsato.module.praisedialog.api.IPraiseDialogService
import com.welsato.parent.getAppContext
import com.welsato.parent.module.basebiz.ext.load

class PraiseDialogInitTask : BaseTask() {
    override fun run() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 10233).isSupported) return
        load(IPraiseDialogService::class.java).init(getAppContext(Lego.APP))
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
