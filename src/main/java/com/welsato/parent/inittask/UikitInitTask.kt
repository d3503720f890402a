/*
 * Startup task that initialises the shared style module with the application context and routes
 * the messages it reports to HLogger, tagged by the reporting module.
 */
package com.welsato.parent.inittask

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.lego.init.model.BaseTask
import com.bytedance.lego.init.util.ContextHolder
import com.welsato.common.base.log.HLogger
import com.welsato.common.style.StyleInitializer
import com.welsato.parent.getAppContext

class UikitInitTask : BaseTask() {
    override fun run() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                quickRedirect,
                false,
                10277
            ).isSupported
        ) return
        // Inside the callback this is still the task, and return@init only leaves the callback, so
        // a supported patch skips logging of that single message.
        StyleInitializer.init(ContextHolder.context.getAppContext()) { module, msg ->
            if (PatchProxy.proxy(
                    arrayOf<Any>(module, msg),
                    this,
                    quickRedirect,
                    false,
                    10276
                ).isSupported
            ) return@init
            HLogger.tag(module).i(
                msg.toString()
            )
        }
    }

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
