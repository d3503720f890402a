package com.welsato.parent.module.account.session

import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.basebiz.accountprofile.AccountProfile

/**
 * Older synchronous variant of AccountSession, the local store: updateProfileToLocal and logout
 * return nothing, and there is no loadUser.
 */
interface LegacyAccountSession {

    /**
     * 得到用户信息
     */
    fun getAccountProfile(): AccountProfile

    /**
     * 是否已登录
     */
    val isLoggedIn: Boolean

    /**
     * 打点登录
     *
     * @param mobile 登录手机号
     * @param newUser 是否注册登录
     */
    fun saveBDAccountData(mobile: String, userId: Long, sessionKey: String, newUser: Boolean)

    /**
     * 退出登录
     */
    fun logout()

    /**
     * 同步用户信息
     */
    fun updateProfileToLocal(userInfo: Model_User.UserInfo)
}
