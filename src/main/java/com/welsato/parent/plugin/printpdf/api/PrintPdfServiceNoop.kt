/*
 * Implements IPrintPdfService without opening any print screen: each launch method only shows the
 * module-loading toast string. Each overridden method first calls PatchProxy with its own id and
 * returns early when the result isSupported. The one exception is startPreviewLocalPdf, which goes
 * straight to the toast. Otherwise init and mustInitInMainThread defer to the interface defaults,
 * which then run their own proxy check.
 */
package com.welsato.parent.plugin.printpdf.api

import android.content.Context
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.i18n.claymore.ClaymoreNoop
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.ui.utils.ToastUtils2

@ClaymoreNoop
class PrintPdfServiceNoop : IPrintPdfService {

    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun init() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 26206).isSupported) {
            return
        }
        super.init()
    }

    /**
     * 插件服务service的实例是否需要在主线程中初始化
     */
    override fun mustInitInMainThread(): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 26210)
        if (proxy.isSupported) {
            // The proxy result is cast to Boolean, so a replacing body must return a Boolean or
            // this cast throws.
            return (proxy.result as Boolean)
        } else {
            return super.mustInitInMainThread()
        }
    }

    override fun startWrongBookPrintUI(context: Context, printTaskId: Long) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, printTaskId), this, changeQuickRedirect, false, 26207).isSupported) {
            return
        }
        // The string is resolved through the application context, not the caller's. The toast
        // itself is still shown with the caller's context.
        ToastUtils2.show(context, NCAppContext.getAppContext().getString(R.string.printpdfapi_print_module_loading_text))
    }

    override fun startPracticePrintUI(context: Context, printTaskId: Long) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, printTaskId), this, changeQuickRedirect, false, 26208).isSupported) {
            return
        }
        ToastUtils2.show(context, NCAppContext.getAppContext().getString(R.string.printpdfapi_print_module_loading_text))
    }

    override fun startPreviewLocalPdf(context: Context, pdfUrl: String, fileName: String) {
        ToastUtils2.show(context, NCAppContext.getAppContext().getString(R.string.printpdfapi_print_module_loading_text))
    }

    override fun startWithUrlAndFileName(context: Context, pdfUrl: String, fileName: String, source: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, pdfUrl, fileName, source), this, changeQuickRedirect, false, 26209).isSupported) {
            return
        }
        ToastUtils2.show(context, NCAppContext.getAppContext().getString(R.string.printpdfapi_print_module_loading_text))
    }

    override fun startLearningPracticePrintUI(
        context: Context,
        knowledgeIds: List<Long>,
        practiceId: Long,
        nodeType: Int,
        limit: Int
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, knowledgeIds, practiceId, nodeType, limit), this, changeQuickRedirect, false, 26205).isSupported) {
            return
        }
        // Unlike the other launch methods, this one resolves the string through the passed context
        // instead of NCAppContext.
        ToastUtils2.show(context, context.getString(R.string.printpdfapi_print_module_loading_text))
    }
}
