/*
 * Observer for the newbie-action report sent by CorrectionResultV2Presenter.checkNewUserTask. It
 * only logs: the response at info level, and a failure's message and exception at error level.
 */
package com.welsato.parent.module.homeworkdetail.correctionv2

import com.welsato.common.base.log.HLogger
import com.welsato.h.ehp.activity.proto.PB_Ehp_Activity.ReportNewbieActionResp
import com.welsato.parent.module.basebiz.rx.HObserver

class ReportNewbieObserver : HObserver<ReportNewbieActionResp>() {

    override fun onNext(resp: ReportNewbieActionResp) {
        HLogger.tag("questioncard-module")
            .i(resp.toString())
    }

    override fun onError(msg: String, e: Throwable) {
        HLogger.tag("questioncard-module")
            .e("%s %s", msg, e.toString())
    }

}
