package com.welsato.parent.module.login.login

import com.welsato.parent.module.login.model.UserEntity

/**
 * What a login fragment tells its host (the login screen or the login sheet) as the user goes
 * through it: the one-key page is up, it fell back to the phone-code page, a login came back from
 * the account SDK and waits for the app's check-in, or it failed.
 */
interface LoginListener {
    fun onLoginStart()

    /** The one-key page gives way to the phone-code page; true when it is replaced, not stacked. */
    fun onLoginLoading(needRemove: Boolean)

    fun onPhoneLoginRequested(phoneNumber: String, entity: UserEntity, loginType: String, isAutoLogin: Boolean)

    fun onLoginError(msg: String)
}
