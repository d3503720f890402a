/*
 * Keeps the parent account state in LoginSp and derives the profile and the login status from it.
 * saveBDData records a login, and updateParentLoadData merges server profile data and then
 * publishes a change event. logout clears the stored data and also publishes an event.
 */
package com.welsato.parent.module.account.service

import com.welsato.common.base.log.HLogger
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.account.MobilePhoneUtils
import com.welsato.parent.module.account.event.AccountEventCenter
import com.welsato.parent.module.basebiz.accountprofile.AccountProfile
import com.welsato.parent.module.basebiz.store.sp.LoginSp
import com.ss.android.common.applog.AppLog
import com.ss.android.common.applog.TeaAgent

object ParentAccountModel {
    var userCounter: Model_User.UserCounter? = null

    /**
     * Builds a new snapshot from the current LoginSp values on each call, so a profile returned
     * earlier does not show later writes.
     */
    fun createAccountProfile(): AccountProfile {
        return AccountProfile(
            LoginSp.userId,
            LoginSp.avatar,
            LoginSp.userName,
            LoginSp.mobile,
            LoginSp.sessionKey,
            LoginSp.isNewUser
        )
    }

    private val loginToken: String
        get() = LoginSp.sessionKey

    /**
     * 成功登录
     *
     * @param mobile       手机号
     * @param sessionKey   session key
     * @param isNewUser 是否新用户
     */
    fun saveBDData(mobile: String, userId: Long, sessionKey: String, isNewUser: Boolean) {
        HLogger.tag("EHAccount").d("ParentAccountModel.saveBDData() mobile = [$mobile] userId = [$userId] isNewUser = [$isNewUser]")

        AppLog.setUserId(userId)
        TeaAgent.setSessionKey(sessionKey)
        LoginSp.isNewUser = isNewUser
        LoginSp.userId = userId
        LoginSp.sessionKey = sessionKey
        // The mobile number is stored only after it passes through
        // MobilePhoneUtils.maskMobilePhone.
        LoginSp.mobile = MobilePhoneUtils.maskMobilePhone(mobile)
    }

    fun updateParentLoadData(userInfo: Model_User.UserInfo) {
        HLogger.tag("EHAccount").d("ParentAccountModel.updateParentLoadData()")
        val currentUserName = LoginSp.userName
        val currentIcon = LoginSp.avatar
        // When both the name and the icon already match, nothing is written and no event is
        // published.
        if (currentUserName == userInfo.nickName && currentIcon == userInfo.icon) {
            return
        }
        // Empty server values never overwrite stored ones. For example, with a local name "A", a
        // server nickname "" and a new icon, only the avatar is updated.
        if (userInfo.nickName.isNotEmpty()) {
            LoginSp.userName = userInfo.nickName
        }
        if (userInfo.icon.isNotEmpty()) {
            LoginSp.avatar = userInfo.icon
        }

        // 本地原昵称为空时发送 from_login 事件
        if (currentUserName.isNotEmpty()) {
            AccountEventCenter.publishEvent("parent_profile_changed")
        } else {
            AccountEventCenter.publishEvent("parent_profile_changed_from_login")
        }
    }

    /**
     * Login state depends only on the session key being non-empty.
     */
    val isLoggedIn: Boolean
        get() = loginToken.isNotEmpty()

    fun logout() {
        HLogger.tag("EHAccount").d("ParentAccountModel.logout()")
        LoginSp.clear()
        AccountEventCenter.publishEvent("parent_profile_changed")
    }
}
