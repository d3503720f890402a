/*
 * Startup task that initializes push with the application context and reports any Exception
 * through EnsureManager instead of letting it escape run().
 */
package com.welsato.parent.inittask

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.lego.init.model.BaseTask
import com.bytedance.lego.init.util.Lego
import com.bytedance.services.apm.api.EnsureManager
import com.welsato.parent.getAppContext
import com.welsato.parent.module.push.PushInitializer

class PushInitTask : BaseTask() {
    override fun run() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 10234).isSupported) return
        try {
            PushInitializer.init(getAppContext(Lego.APP))
        } catch (e: Exception) {
            // Only the exception's message is passed on; Errors are not caught here.
            EnsureManager.ensureNotReachHere(e.message)
        }
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
