/*
 * submitResult stores the homework id and sends the verdict, reporting success or the error
 * message to the view. markDeviceDone reuses that stored id, so it must be called after
 * submitResult.
 */
package com.welsato.parent.module.homeworkcorrection.complete

import com.welsato.common.rx.ioMain
import com.welsato.h.homework.proto.PB_Homework
import com.welsato.h.launcher.proto.PB_Launcher
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter

/**
 * Sends the parent's verdict on a checked homework, then marks the homework read on the child's
 * device.
 */
class CorrectionCompletePresenter : BaseParentPresenter<CorrectionCompleteView>() {
    /**
     * Stays 0 until submitResult runs.
     */
    private var homeworkId = 0L

    fun submitResult(homeworkId: Long, result: String) {
        this.homeworkId = homeworkId
        val req = PB_Homework.ScoreManualCorrectionReq()
        req.homeworkId = homeworkId
        req.content = result
        Pb_Service.scoreManualCorrectionRxJava(req)
            .ioMain()
            .bindObservableLifeCycle()
            .subscribe({ view.onSendSuccess() }, { view.showToast(it.message) })
    }

    fun markDeviceDone(deviceUid: Long) {
        val req = PB_Launcher.MarkChildrenHomeworkReadReq()
        req.id = homeworkId
        req.deviceUid = deviceUid
        // Not bound to the view's lifecycle; success does nothing, and a failure is only printed.
        Pb_Service.markChildrenHomeworkReadRxJava(req)
            .ioMain()
            .subscribe({}, { (it as java.lang.Throwable).printStackTrace() })
    }
}
