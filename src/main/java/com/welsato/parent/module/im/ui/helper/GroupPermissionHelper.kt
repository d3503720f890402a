package com.welsato.parent.module.im.ui.helper

import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.runtime.ext.load

/**
 * Who the members of the selected child's conversations are: the child and the parents related to
 * the child, as the account knows them.
 */
object GroupPermissionHelper {
    fun getUserInfo(userId: Long?): Model_User.UserInfo? {
        userId ?: return null
        val profile = load(IEHAccountService::class.java).getSelectedChildProfile() ?: return null
        if (profile.userInfo?.userId == userId) return profile.userInfo
        return profile.relatedUserInfos?.firstOrNull { it.userInfo?.userId == userId }?.userInfo
    }
}
