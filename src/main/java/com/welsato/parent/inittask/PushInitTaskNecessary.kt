package com.welsato.parent.inittask

import com.bytedance.lego.init.model.InitTask
import com.welsato.parent.module.basebiz.init.ExecutorHolder
import com.welsato.parent.module.push.PushManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PushInitTaskNecessary : InitTask() {
    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2709).isSupported) {
            return
        }
        // Push set-up is handed to the init executor, so run() can return before PushManager exists.
        ExecutorHolder.executor.post(PushInitRunnable)
    }

    /**
     * A singleton Runnable, so repeated dispatches reuse one instance.
     */
    object PushInitRunnable : Runnable {
        override fun run() {
            // Referencing the object runs its initializer.
            PushManager
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
