/*
 * Declares the login service: logging out with a LoginOutAction callback, clearing stored user
 * info, starting login, running an action behind login, the deprecated user-data accessors, login
 * prompts and two jumper calls that report a Boolean. It extends ISilentLogin, so an implementer
 * must also supply the Observable-based verification-code and one-key login steps.
 */
package com.welsato.parent.module.login.api

import android.app.Activity
import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.welsato.common.homework.model.user.UserInfoModel
import com.welsato.h.model_user.proto.Model_User

interface ILoginService : ISilentLogin {

    fun logout(activity: Activity, loginOutAction: LoginOutAction)

    /**
     * clear login status if logout
     */
    fun clearLoginStatusIfLogout(context: Context)

    var alreadyCheckAndLogOutWhenNoLogin: Boolean

    /**
     * block receives clearSTResult and clearSDKResult; it defaults to null, so callers may pass no
     * callback at all.
     */
    fun clearUserInfo(context: Context, block: ((clearSTResult: Boolean, clearSDKResult: Boolean) -> Unit)? = null)


    fun login(context: Context, fromAction: String)

    fun login(context: Context)

    /**
     * Takes HLoginResultAction rather than LoginResultAction, so callers subclass it and override
     * only the callbacks they need.
     */
    fun loginAndExecute(activity: Activity, action: HLoginResultAction)

    @Deprecated("旧的数据模块 已经桥接到新的模块")
    var userData: UserInfoModel

    @Deprecated("旧的数据模块 已经桥接到新的模块")
    fun getUserId(context: Context): Long?

    @Deprecated("旧的数据模块 已经桥接到新的模块")
    fun getAvatar(context: Context): String?

    @Deprecated("旧的数据模块 已经桥接到新的模块")
    fun getMobile(context: Context): String?

    @Deprecated("旧的数据模块 已经桥接到新的模块")
    fun getSessionId(context: Context): String?

    @Deprecated("旧的数据模块 已经桥接到新的模块")
    var userCounter: Model_User.UserCounter?

    fun isLogin(context: Context): Boolean

    fun refreshLocalPhoneCache()


    /**
     * fromAction has a default but comes before activity, so a call that omits fromAction must
     * pass activity by name.
     */
    fun showLoginDialog(fromAction: String = "", activity: FragmentActivity)

    fun enqueueLoginGuideTask(activity: FragmentActivity, shouldShow: () -> Boolean)

    fun executeJumper(activity: Activity): Boolean

    fun executeReturnJumper(activity: Activity): Boolean
}
