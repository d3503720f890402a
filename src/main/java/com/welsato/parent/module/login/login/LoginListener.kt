package com.welsato.parent.module.login.login

import com.welsato.parent.module.login.model.UserEntity

/**
 * What a login page reports to its host (the login screen or the login sheet): the one-key page
 * starting, its fall-back to the phone-code page, an account login to finish, and an error.
 */
interface LoginListener {
    fun onLoginStart()

    fun onLoginLoading(needRemove: Boolean)

    fun onPhoneLoginRequested(phoneNumber: String, userInfo: UserEntity, loginType: String, isAutoLogin: Boolean)

    fun onLoginError(msg: String)
}
