/*
 * Asks the server whether the comment popup may be activated and emits the response's isAccepted
 * value as a Boolean.
 */
package com.welsato.module.praisedialog.condition.model

import com.welsato.common.rx.ioMain
import com.welsato.h.ehp_api.proto.Pb_Ehp_Api_Service
import com.welsato.h.ehp_misc.proto.Pb_Ehp_Misc_Service.CheckUserCommentPopupActivtionReq
import com.welsato.h.ehp_misc.proto.Pb_Ehp_Misc_Service.CheckUserCommentPopupActivtionResp
import io.reactivex.Observable

class ServerConditionModel {

    fun checkServerCondition(): Observable<Boolean> {
        // retry(3) resubscribes up to three more times on error, so the request can run four times
        // before the error propagates.
        return Pb_Ehp_Api_Service.checkUserCommentPopupActivtionRxJava(CheckUserCommentPopupActivtionReq())
            .retry(3)
            .ioMain()
            .map(CheckUserCommentPopupActivtionResp::isAccepted)
    }
}
