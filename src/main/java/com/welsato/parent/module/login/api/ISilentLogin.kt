/*
 * Declares phone login steps as RxJava Observables: sending a verification code, checking and
 * running one-key login, and login by code; only CheckOneKeyLoginResult carries data (mobile and
 * carrier), and the empty companions let extensions be declared on each result type.
 */
package com.welsato.parent.module.login.api

import io.reactivex.Observable

interface ISilentLogin {

    /**
     *
     *
     * @param mobile 目前支持返回mobile 和 运营商
     */
    class CheckOneKeyLoginResult(val mobile: String, val carrier: String) {
        companion object
    }

    class OneKeyLoginResult {
        companion object
    }

    class LoginResult {
        companion object
    }

    class SendVerificationCodeResult {
        companion object
    }

    fun sendVerificationCode(mobile: String): Observable<SendVerificationCodeResult>

    fun checkOneKeyLogin(): Observable<CheckOneKeyLoginResult>

    fun oneKeyLogin(): Observable<OneKeyLoginResult>

    fun login(mobile: String, verificationCode: String): Observable<LoginResult>

}
