/*
 * Holds the current login in memory and mirrors it to UserInfoStore, telling LoginServiceNotify
 * whenever a login is restored or saved. loadLoginInfo rebuilds it from the stored id and session
 * key, saveLoginInfo writes both places, and clearLoginInfo empties both without notifying anyone.
 */
package com.h.edu.account.core.service.login

import com.edu.account.common.store.UserInfoStore
import com.h.edu.account.api.model.LoginInfo
import com.h.edu.account.common.utils.AccountLog

class LoginServiceLocal(private val notifyService: LoginServiceNotify) {

    @Volatile
    private var loginInfo: LoginInfo? = null

    fun getLoginInfo(): LoginInfo? {
        return loginInfo
    }


    /**
     * 如果本地有登陆信息，尝试本地登陆
     */
    fun loadLoginInfo() {
        // A login is restored only when the session key is non-empty and the user id is non-zero;
        // otherwise no listener hears a login.
        if (UserInfoStore.sessionKey.isNotEmpty() && UserInfoStore.userId != 0L) {
            synchronized(this@LoginServiceLocal) {
                loginInfo = LoginInfo(
                    UserInfoStore.userId,
                    UserInfoStore.sessionKey, false
                )
            }
            notifyLoginInit()
        }
    }

    @Synchronized
    fun saveLoginInfo(info: LoginInfo) {
        loginInfo = info
        UserInfoStore.userId = info.userId
        UserInfoStore.sessionKey = info.sessionKey

        notifyLoginInit()
    }

    private fun notifyLoginInit() {
        if (loginInfo != null) {
            notifyService.notifyLogin()
        } else {
            AccountLog.error("LoginServiceLocal, onLoginInit info is null")
        }
    }


    @Synchronized
    fun clearLoginInfo() {
        loginInfo = null
        UserInfoStore.clear()
    }
}
