/*
 * Implements IPrintPdfService by launching print screens. Practice and wrong-book tasks share
 * CommonPrintActivity.startPrintTask and differ only in PrintTaskType. Local and source-tagged URL
 * previews use other CommonPrintActivity starters, and learning practice opens
 * PracticePrintActivity. Each entry point first hands its arguments to PatchProxy and skips the
 * launch when the patch reports the call as supported. init and mustInitInMainThread defer to the
 * interface defaults unless patched.
 */
package com.welsato.parent.plugin.printpdf

import android.content.Context
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.h.homework.proto.PB_Homework
import com.welsato.parent.plugin.printpdf.api.IPrintPdfService
import com.welsato.parent.plugin.printpdf.learning.PracticePrintActivity
import com.welsato.parent.plugin.printpdf.normal.CommonPrintActivity

@ClaymoreImpl
class PrintPdfServiceImpl : IPrintPdfService {
    override fun startPracticePrintUI(context: Context, printTaskId: Long) {
        if (PatchProxy.proxy(
                arrayOf(context, printTaskId),
                this,
                changeQuickRedirect,
                false,
                29999
            ).isSupported
        ) return
        // The task id is sent with the Practice type; startWrongBookPrintUI sends the same id with
        // WrongItem.
        CommonPrintActivity.startPrintTask(
            context,
            PB_Homework.PrintTaskType.PrintTaskType_Practice,
            printTaskId
        )
    }

    override fun init() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                29997
            ).isSupported
        ) return
        super.init()
    }

    override fun mustInitInMainThread(): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            30002
        )
        if (result.isSupported) {
            // A patch can force the main-thread requirement either way; otherwise the interface
            // default decides.
            return result.result as Boolean
        }
        return super.mustInitInMainThread()
    }

    override fun startPreviewLocalPdf(context: Context, pdfUrl: String, fileName: String) {
        if (PatchProxy.proxy(
                arrayOf(context, pdfUrl, fileName),
                this,
                changeQuickRedirect,
                false,
                30001
            ).isSupported
        ) return
        // pdfUrl and fileName go to the local-preview starter as given.
        CommonPrintActivity.startLocalPreview(
            context, pdfUrl, fileName
        )
    }

    override fun startWithUrlAndFileName(
        context: Context, pdfUrl: String, fileName: String, source: String
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any>(context, pdfUrl, fileName, source),
                this,
                changeQuickRedirect,
                false,
                30000
            ).isSupported
        ) return
        // source is forwarded unchanged to the screen, alongside the URL and file name.
        CommonPrintActivity.startPdfFromSource(context, pdfUrl, fileName, source)
    }

    override fun startWrongBookPrintUI(context: Context, printTaskId: Long) {
        if (PatchProxy.proxy(
                arrayOf(context, printTaskId),
                this,
                changeQuickRedirect,
                false,
                29998
            ).isSupported
        ) return
        // Same launcher as the practice entry point, with WrongItem as the task type.
        CommonPrintActivity.startPrintTask(
            context,
            PB_Homework.PrintTaskType.PrintTaskType_WrongItem,
            printTaskId
        )
    }

    override fun startLearningPracticePrintUI(
        context: Context,
        knowledgeIds: List<Long>,
        practiceId: Long,
        nodeType: Int,
        limit: Int
    ) {
        // The numeric arguments are boxed into the Any array for the patch check.
        if (PatchProxy.proxy(
                arrayOf<Any>(
                    context,
                    knowledgeIds,
                    practiceId,
                    nodeType,
                    limit
                ), this, changeQuickRedirect, false, 29996
            ).isSupported
        ) return
        // All five learning arguments are passed through unchanged; an empty knowledgeIds list is
        // not rejected here.
        PracticePrintActivity.start(
            context,
            knowledgeIds,
            practiceId,
            nodeType,
            limit
        )
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
