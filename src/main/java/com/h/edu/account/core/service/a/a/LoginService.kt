/*
 * Login contract that takes a notice that user info is ready, registers callbacks, reports login
 * state and returns the current LoginInfo, which may be null.
 */
package com.h.edu.account.core.service.a.a

import com.h.edu.account.api.model.LoginInfo
import com.h.edu.account.api.model.UserInfo

/**
 * <p>登录模块</p>
 */
interface LoginService {
    /**
     * 通知用户信息已就绪
     */
    fun notifyUserInfoReady(userInfo: UserInfo)
    /**
     * 监听登陆事件
     */
    fun addCallback(callback: LoginCallback)

    fun isLoggedIn(): Boolean
    /**
     * 获取当前登录用户
     */
    fun getCurrentUser(): LoginInfo?
}
