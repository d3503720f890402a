/*
 * Implements ISilentLogin as a singleton that forwards each of its four calls to one of three
 * handler objects and returns their Observables unchanged.
 */
package com.welsato.parent.module.login.silent

import com.welsato.parent.module.login.api.ISilentLogin

import io.reactivex.Observable

/**
 * Description：无感登陆服务
 **/
object SilentLoginService : ISilentLogin {

    private val sendCodeHelper = SendVerificationCodeHandler()
    /**
     * The one-key and phone-code handlers are both given this same instance.
     */
    private val successHandler = LoginSuccessHandler()
    private val oneKeyLoginHelper = OneKeyLoginHandler(successHandler)
    private val loginHelper = PhoneLoginHandler(successHandler)

    override fun sendVerificationCode(mobile: String): Observable<ISilentLogin.SendVerificationCodeResult> =
        sendCodeHelper.sendVerificationCode(mobile)

    /**
     * The check call and oneKeyLogin below both go to the same oneKeyLoginHelper instance.
     */
    override fun checkOneKeyLogin(): Observable<ISilentLogin.CheckOneKeyLoginResult> =
        oneKeyLoginHelper.checkOneKeyLogin()

    override fun oneKeyLogin(): Observable<ISilentLogin.OneKeyLoginResult> = oneKeyLoginHelper.login()

    override fun login(mobile: String, verificationCode: String): Observable<ISilentLogin.LoginResult> =
        loginHelper.login(mobile, verificationCode)

}
