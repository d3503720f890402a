/*
 * Startup task that hands payment-service setup to a runnable instead of doing it inline: run()
 * posts the singleton PayInitRunnable to ExecutorHolder's executor, and the runnable looks up
 * IPayService through load and initialises it with the application context. Both run() and the
 * runnable first ask the hotfix proxy, each with its own quickRedirect field and id, and return at
 * once when a patch takes over the call.
 */
package com.welsato.parent.inittask

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.lego.init.model.BaseInitTask
import com.bytedance.lego.init.util.ContextHolder
import com.welsato.parent.getAppContext
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.init.ExecutorHolder
import com.welsato.parent.module.pay.api.IPayService

class PayInitTask : BaseInitTask() {
    override fun run() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                quickRedirect,
                false,
                10262
            ).isSupported
        ) return
        ExecutorHolder.executor.post(
            PayInitRunnable
        )
    }

    /**
     * Being an object, the same runnable instance is posted on every call to run().
     */
    object PayInitRunnable : Runnable {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
        override fun run() {
            if (PatchProxy.proxy(
                    arrayOf<Any>(),
                    this,
                    quickRedirect,
                    false,
                    10261
                ).isSupported
            ) return
            load<IPayService>(
                IPayService::class.java
            ).init(ContextHolder.context.getAppContext())
        }
    }

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
