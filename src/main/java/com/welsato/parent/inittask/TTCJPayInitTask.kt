/*
 * Starts the pay service in two steps: the task's run only posts PayInitRunnable to
 * ExecutorHolder.executor, and that runnable later loads IPayService and initializes it. Each run
 * first checks PatchProxy and returns early when the result is supported.
 */
package com.welsato.parent.inittask

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.lego.init.model.InitTask
import com.bytedance.lego.init.util.ContextHolder
import com.welsato.parent.getAppContext
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.init.ExecutorHolder
import com.welsato.parent.module.pay.api.IPayService

class TTCJPayInitTask : InitTask() {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, patchRedirect, false, 8761).isSupported) {
            return
        }
        // Pay init is posted to the init executor rather than run here, so this task can return
        // before IPayService is initialized.
        ExecutorHolder.executor.post(PayInitRunnable)
    }

    /**
     * A single shared object, so every post queues the same instance; it keeps its own
     * patchRedirect, separate from the outer task's.
     */
    object PayInitRunnable : Runnable {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        override fun run() {
            if (PatchProxy.proxy(emptyArray<Any>(), this, patchRedirect, false, 8760).isSupported) {
                return
            }
            // getAppContext is applied to ContextHolder.context, so the service receives the
            // application context rather than whatever context the holder keeps.
            load(IPayService::class.java).init(ContextHolder.context.getAppContext())
        }
    }
}
