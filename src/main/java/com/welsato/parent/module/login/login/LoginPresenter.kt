package com.welsato.parent.module.login.login

import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.h.service.proto.Pb_Service
import com.welsato.h.user.proto.PB_User
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.login.model.UserEntity

/**
 * The login host's presenter: a login that the account SDK returned is checked in at the app's
 * server, and only an accepted check-in ends the login on the view.
 */
class LoginPresenter : BaseParentPresenter<LoginView>() {

    fun submitPhoneLogin(phoneNumber: String, entity: UserEntity, loginType: String, isAutoLogin: Boolean) {
        HLogger.tag("module-login").i { "LoginPresenter submitPhoneLogin $loginType auto:$isAutoLogin" }
        view.showLoadingDialog("")
        bindObservableLifeCycle(Pb_Service.userCheckInRxJava(PB_User.UserCheckInReq()).ioMain())
            .subscribe(object : HObserver<PB_User.UserCheckInResp>() {
                override fun onNext(resp: PB_User.UserCheckInResp) {
                    view.hideLoadingDialog()
                    if (resp.result) {
                        view.onPhoneLoginSucceeded(phoneNumber, entity, loginType)
                    } else {
                        view.showToast(R.string.login_login_fail)
                    }
                }

                override fun onError(msg: String, e: Throwable) {
                    HLogger.tag("module-login").e(e) { "LoginPresenter check-in failed: $msg" }
                    view.hideLoadingDialog()
                    view.showToast(R.string.login_login_fail)
                }
            })
    }
}
