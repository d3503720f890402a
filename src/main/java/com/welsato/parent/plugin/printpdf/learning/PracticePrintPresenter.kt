package com.welsato.parent.plugin.printpdf.learning

import com.welsato.h.practice.proto.PB_Practice
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.base.presenter.LoadResult
import com.welsato.parent.plugin.printpdf.PrintPdfPresenter

/**
 * Loads the PDF of a practice. The print request carries the practice id only, so the knowledge
 * ids, node type and limit that the screen receives have no field to go in.
 */
class PracticePrintPresenter : PrintPdfPresenter() {
    fun loadPrintData(knowledgeIds: List<Long>, practiceId: Long, nodeType: Int, limit: Int) {
        val req = PB_Practice.PrintPracticeReq().apply { this.practiceId = practiceId }
        load(
            PB_Practice.PrintPracticeResp::class.java,
            Pb_Service.printPracticeRespRxJava(req),
            { LoadResult(it, it.pdfUrl.isNullOrEmpty()) },
            { result ->
                val resp = result.data
                if (resp != null && !result.isEmpty) {
                    view.onLoadPrintDataSuccess(resp.pdfUrl, resp.fileName ?: "")
                }
            },
            { view.onLoadPrintDataFailed(it.message ?: "") }
        )
    }
}
