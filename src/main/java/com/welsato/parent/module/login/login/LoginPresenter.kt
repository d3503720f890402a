package com.welsato.parent.module.login.login

import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.login.model.UserEntity

/**
 * Finishes a login for the login screen and the login sheet: the account layer has already checked
 * the user in and stored the session, so the host saves it and goes on.
 */
class LoginPresenter : BaseParentPresenter<LoginView>() {

    fun submitPhoneLogin(phoneNumber: String, userInfo: UserEntity, loginType: String, isAutoLogin: Boolean) {
        view.onPhoneLoginSucceeded(phoneNumber, userInfo, loginType)
    }
}
