package com.welsato.parent.module.login.login

import com.welsato.parent.module.basebiz.base.view.BaseParentView
import com.welsato.parent.module.login.model.UserEntity

/**
 * The login host's view: the base view's dialogs and toasts, and the end of a login once the account
 * layer has logged the user in.
 */
interface LoginView : BaseParentView {
    override fun showLoading() {
    }

    fun onPhoneLoginSucceeded(phoneNumber: String, userInfo: UserEntity, loginType: String)
}
