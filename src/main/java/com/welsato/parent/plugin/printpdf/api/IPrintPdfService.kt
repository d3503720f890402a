/*
 * Declares the print-PDF plugin service: callers pass a Context plus a task id, a PDF URL and file
 * name, or practice parameters to open one of several print or preview screens. The default init
 * and mustInitInMainThread first ask PatchProxy and fall back to the PluginService defaults.
 */
package com.welsato.parent.plugin.printpdf.api

import android.content.Context
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.service.PluginService

/** 作业打印Service */
interface IPrintPdfService : PluginService {

    companion object {
        /**
         * Both default methods pass this field to PatchProxy on each call. When the result is not
         * isSupported, the normal body runs.
         */
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun init() {
        if (PatchProxy.proxy(arrayOf<Any?>(this), null, changeQuickRedirect, true, 26203).isSupported) {
            return
        }
        super.init()
    }

    /**
     * 插件服务service的实例是否需要在主线程中初始化
     */
    override fun mustInitInMainThread(): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(this), null, changeQuickRedirect, true, 26204)
        if (proxy.isSupported) {
            return (proxy.result as Boolean)
        } else {
            return super.mustInitInMainThread()
        }
    }

    fun startWrongBookPrintUI(context: Context, printTaskId: Long)
    fun startPracticePrintUI(context: Context, printTaskId: Long)
    fun startWithUrlAndFileName(context: Context, pdfUrl: String, fileName: String, source: String)
    fun startPreviewLocalPdf(context: Context, pdfUrl: String, fileName: String)

    fun startLearningPracticePrintUI(context: Context, knowledgeIds: List<Long>, practiceId: Long, nodeType: Int, limit: Int)
}
