/*
 * Contract the login presenter drives: show countdown values, toasts and login results, and report
 * whether the view is destroyed so callbacks can stop.
 */
package com.welsato.parent.module.login.normal

import com.welsato.parent.module.basebiz.base.view.BaseParentView
import com.welsato.parent.module.login.model.UserEntity

interface NormalLoginView : BaseParentView {

    fun isViewDestroyed(): Boolean

    fun showCountDown(count: Long)

    fun showErrorToast(message: String)

    fun onLoginSuccess(phoneNumber: String, userEntity: UserEntity)

    fun onLoginError(errorMessage: String)

    fun onVerificationCodeSent()

}
