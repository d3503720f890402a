/*
 * Declares the parent account session: loading and refreshing the user, reading the local
 * AccountProfile, login state, login recording, saving user info and logout.
 */
package com.welsato.parent.module.account.session

import com.welsato.h.model_user.proto.Model_User
import com.welsato.h.user.proto.PB_User
import com.welsato.parent.module.basebiz.accountprofile.AccountProfile
import io.reactivex.Observable

interface AccountSession {

    /**
     * 加载用户信息
     */
    fun loadUser(): Observable<PB_User.LoadUserResp>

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
    fun recordLogin(sessionId: String,userId: Long, mobile: String, newUser: Boolean)

    /**
     * 刷新用户信息
     */
    fun refreshAccount(): Observable<Boolean>

    /**
     * 同步用户信息
     */
    fun saveUserInfo(userInfo: Model_User.UserInfo): Observable<Boolean>

    /**
     * 退出登录
     */
    fun logout()

    /**
     * Unlike saveUserInfo, this bridge returns nothing and exposes no Observable, so callers
     * cannot observe the outcome.
     */
    @Deprecated(message = "标注为废弃，只是用来桥接旧的模块 其他业务方务必不要调用")
    fun syncLegacyUserInfo(userInfo: Model_User.UserInfo)
}
