/*
 * Startup task that initialises the app's WebView layer and the byte webview template manager,
 * then registers one template whose pages are HWebView instances. Start and end are logged under
 * HWebViewDebugInfo with the current thread, so the log shows which thread ran the setup.
 */
package com.welsato.parent.inittask

import com.bytedance.bytewebview.factory.WebViewSupplier
import com.bytedance.bytewebview.template.TemplateInfo
import com.bytedance.bytewebview.template.TemplateInitConfig
import com.bytedance.bytewebview.template.TemplateManager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.lego.init.model.BaseTask
import com.bytedance.lego.init.util.ContextHolder
import com.welsato.common.base.log.HLogger
import com.welsato.parent.getAppContext
import com.welsato.parent.module.basebiz.webview.HWebView
import com.welsato.parent.module.basebiz.webview.WebViewInitializer
import com.welsato.parent.module.basebiz.webview.WebViewUrlProvider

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
        HLogger.tag("HWebViewDebugInfo").i("HWebViewHelper init task start run in " + Thread.currentThread())
        val application = ContextHolder.context.getAppContext()
        // WebViewInitializer runs before the template manager is initialised, and init runs before
        // registerTemplate on the same singleton.
        WebViewInitializer.initialize(application)
        // The web templates: the article page ("h_feed_detail") renders into the H5 template page
        // in an HWebView that the template manager hands out.
        TemplateManager.getInstance().init(application, TemplateInitConfig.newBuilder().build())
        // The supplier ignores its second argument and builds a new HWebView for each context it
        // is given; the third argument is passed as null.
        TemplateManager.getInstance().registerTemplate(
            TemplateInfo.TemplateInfoBuilder("h_feed_detail").setTemplateUrl(WebViewUrlProvider.getTemplateUrl()).build(),
            WebViewSupplier { context, _ -> HWebView(context) },
            null
        )
        HLogger.tag("HWebViewDebugInfo").i("HWebViewHelper init task finished run in " + Thread.currentThread())
    }

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
