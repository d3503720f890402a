package com.welsato.parent.inittask

import android.content.Context
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.lego.init.model.InitTask
import com.bytedance.lego.init.util.Component
import com.welsato.parent.ComponentLocator
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.task.TaskDispatcher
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
        // Pay init is posted to TaskDispatcher rather than run here, so this task can return
        // before IPayService is initialized.
        TaskDispatcher.post(PayInitRunnable)
    }

    object PayInitRunnable : Runnable {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        override fun run() {
            if (PatchProxy.proxy(emptyArray<Any>(), this, patchRedirect, false, 8760).isSupported) {
                return
            }
            // Unchecked cast: a null or non-Context locate result throws here.
            load(IPayService::class.java).init(ComponentLocator.locate(Component.context) as Context)
        }
    }
}
