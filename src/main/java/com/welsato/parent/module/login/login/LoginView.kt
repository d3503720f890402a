package com.welsato.parent.module.login.login

import com.welsato.parent.module.basebiz.base.view.BaseParentView
import com.welsato.parent.module.login.model.UserEntity

/**
 * The login host as LoginPresenter sees it: the loading and toast calls of every view, and the
 * end of a login once the app's check-in has accepted it.
 */
interface LoginView : BaseParentView {
    fun onPhoneLoginSucceeded(phoneNumber: String, entity: UserEntity, loginType: String)
}
