package com.welsato.parent.inittask

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.lego.init.model.BaseTask
import com.bytedance.lego.init.util.ContextHolder
import com.welsato.common.base.log.HLogger
import com.welsato.parent.getAppContext
import com.welsato.parent.module.basebiz.webview.WebViewInitializer

/**
 * webview初始化task
 */
class WebViewInitTask : BaseTask() {
    override fun run() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                quickRedirect,
                false,
                10285
            ).isSupported
        ) return
        // The start and finish lines record the current thread, which shows where the scheduler
        // ran this task. If initialize throws, the finish line is never written.
        HLogger.tag("HWebViewDebugInfo").i("HWebViewHelper init task start run in " + Thread.currentThread())
        WebViewInitializer.initialize(ContextHolder.context.getAppContext())
        HLogger.tag("HWebViewDebugInfo").i("HWebViewHelper init task finished run in " + Thread.currentThread())
    }

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
