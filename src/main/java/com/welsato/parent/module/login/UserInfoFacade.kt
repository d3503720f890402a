/*
 * Bridges the old user-data model onto the account service. getUserInfo builds a UserInfoModel
 * from the parent profile, the selected child and LoginSp values. The save, update and logout
 * calls forward to the account service. The single instance is created lazily by InstanceHolder
 * and reached through getInstance.
 */
package com.welsato.parent.module.login

import com.welsato.common.homework.model.user.UserInfoModel
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.store.sp.LoginSp
import com.welsato.parent.module.login.model.UserEntity

@Deprecated("旧的用户数据Model，请使用IEHAccountService提供的接口")
class UserInfoFacade private constructor() {

    //单例类 顺便利用类加载安全性实现懒单例模式
    private object InstanceHolder {
        val instance = UserInfoFacade()
    }

    companion object {
        @JvmStatic
        fun getInstance(): UserInfoFacade {
            return InstanceHolder.instance
        }
    }

    @Deprecated("旧的用户数据Model 请使用IEHAccountService.getParentProfile() 此处桥接了新的模块")
    fun getUserInfo(): UserInfoModel {
        val childInfo = IEHAccountService::class.java.load().getSelectedChildProfile()
        val userInfo = childInfo?.userInfo
        // Grade falls back to 0 when no child is selected or the child has no userInfo.
        val stuGrade = if (childInfo != null && userInfo != null) userInfo.stuGrade else 0
        val parentProfile = IEHAccountService::class.java.load().getParentProfile()
        // Identity fields come from the parent profile. Gender, school, user type, device binding,
        // province and introduction come from LoginSp, so the result is a snapshot that mixes both
        // sources.
        val userModel = UserInfoModel(
            parentProfile.userId, LoginSp.gender,
            parentProfile.avatarUrl, LoginSp.school,
            LoginSp.schoolId, stuGrade, parentProfile.nickName, parentProfile.mobile,
            parentProfile.currentSessionId, LoginSp.userType,
            LoginSp.isBindDevice, LoginSp.schoolProvinceName,
            LoginSp.introduction
        )
        return userModel
    }

    @Deprecated(
        "旧的用户数据Model 请使用IEHAccountService.() 此处桥接了新的模块",
        ReplaceWith(
            "IEHAccountService::class.java.load().saveParentBDAccountData(mobile, " +
                    "userInfo.userId, userInfo.sessionKey)",
            "com.welsato.parent.module.api.account.IEHAccountService",
            "com.welsato.parent.module.basebiz.ext.load"
        )
    )
    fun saveParentBdAccount(
        mobile: String,
        entity: UserEntity
    ) {
        // Passes the entity's uid and sessionKey, together with its isNewUser flag.
        IEHAccountService::class.java.load().saveParentBDAccountData(
            mobile,
            entity.uid,
            entity.sessionKey,
            entity.isNewUser
        )
    }

    @Deprecated("旧的用户数据Model 这块不做改动了")
    fun updateParentProfile(userInfoModel: UserInfoModel) {
        IEHAccountService::class.java.load().updateParentProfileLocal(
            Model_User.UserInfo().apply {
                icon = userInfoModel.avatarUrl
                nickName = userInfoModel.nickName
            }
        )
    }

    @Deprecated(
        "旧的用户数据Model ", ReplaceWith(
            "IEHAccountService::class.java.load().logout"
        )
    )
    fun logout() {
        // Logout goes entirely through the account service; this class keeps no state of its own
        // to clear.
        IEHAccountService::class.java.load().logout()
    }
}
