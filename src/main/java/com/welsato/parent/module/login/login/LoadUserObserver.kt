/*
 * Receives user-load responses through an HObserver and passes each one to a private handler.
 */
package com.welsato.parent.module.login.login

import com.welsato.h.user.proto.PB_User
import com.welsato.parent.module.basebiz.rx.HObserver

class LoadUserObserver : HObserver<PB_User.LoadUserResp>() {
    /**
     * Errors end here, with neither the message nor the throwable logged or rethrown.
     */
    override fun onError(msg: String, e: Throwable) {
    }

    override fun onNext(t: PB_User.LoadUserResp) {
        handleLoadUserResp(t)
    }

    private fun handleLoadUserResp(resp: PB_User.LoadUserResp) {
    }
}
