package com.welsato.parent.plugin.printpdf.normal

import com.welsato.h.homework.proto.PB_Homework
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.base.presenter.LoadResult
import com.welsato.parent.plugin.printpdf.PrintPdfPresenter

/**
 * Loads a print task (wrong items or a practice) and hands its PDF address to the screen. A task
 * with no PDF yet shows the empty state, from which the user can try again.
 */
class CommonPrintPresenter : PrintPdfPresenter() {
    fun loadPrintData(printTaskType: Int, printTaskId: Long) {
        val req = PB_Homework.LoadPrintTaskReq().apply {
            this.printTaskId = printTaskId
            this.printTaskType = printTaskType
        }
        load(
            PB_Homework.LoadPrintTaskResp::class.java,
            Pb_Service.loadPrintTaskRxJava(req),
            { LoadResult(it, it.printUrl.isNullOrEmpty()) },
            { result ->
                val resp = result.data
                if (resp != null && !result.isEmpty) {
                    view.onLoadPrintDataSuccess(resp.printUrl, resp.fileName ?: "")
                }
            },
            { view.onLoadPrintDataFailed(it.message ?: "") }
        )
    }
}
