package com.welsato.parent.module.im.ui.helper

import com.welsato.h.auth.proto.PB_Auth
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

    /** How [otherUserId] is related to the selected child, or null for the child or a stranger. */
    fun getRelationInfo(currentUserId: Long, otherUserId: Long): PB_Auth.RelatedUserInfo? =
        load(IEHAccountService::class.java).getSelectedChildProfile()
            ?.relatedUserInfos?.firstOrNull { it.userInfo?.userId == otherUserId }

    /** A parent who is bound to the selected child (not only belongs to it) manages the group. */
    fun hasUserPermission(userId: Long): Boolean =
        getRelationInfo(0L, userId)?.relationType == PB_Auth.RelationType.BIND.value

    /** Whether this account's parent is bound to [childUserId], the selected child. */
    fun hasChildPermission(childUserId: Long): Boolean {
        val account = load(IEHAccountService::class.java)
        if (account.getSelectedChildProfile()?.userInfo?.userId != childUserId) return false
        return hasUserPermission(account.getParentProfile().userId)
    }

    /** Members of the child's group may be removed by a parent bound to that child. */
    fun canDelete(childUserId: Long): Boolean = hasChildPermission(childUserId)
}
