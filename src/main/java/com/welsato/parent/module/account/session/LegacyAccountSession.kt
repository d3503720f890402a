package com.welsato.parent.module.account.session

import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.basebiz.accountprofile.AccountProfile

/**
 * Older synchronous variant of AccountSession. refreshAccount and saveUserInfo return Unit, so
 * callers get no result, and there is no loadUser or logout.
 */
interface LegacyAccountSession {

    /**
     * 得到用户信息
     */
    fun getAccountProfile(): AccountProfile

    /**
     * 是否已登录
     */
    fun isLoggedIn(): Boolean

    /**
     * 打点登录
     *
     * @param mobile 登录手机号
     * @param newUser 是否注册登录
     */
    fun recordLogin(sessionId:String,userId: Long, mobile: String, newUser: Boolean)

    /**
     * 刷新用户信息
     */
    fun refreshAccount()

    /**
     * 同步用户信息
     */
    fun saveUserInfo(userInfo: Model_User.UserInfo)
}
