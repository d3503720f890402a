package com.welsato.parent.module.usercenter.view

import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.basebiz.base.view.BaseParentView

/**
 * The parent's profile page: told how each save went and what changed.
 */
interface UserInfoView : BaseParentView {
    fun onSaveFailed(msg: String)

    /** A save went through: the change that was waiting on it stays. */
    fun onSaveSucceeded()

    fun onAvatarUpdated(icon: String)

    fun onUserInfoUpdated(userInfo: Model_User.UserInfo)

    fun onSchoolSelected(school: String, schoolId: Int)

    fun onIntroductionChanged(introduction: String)
}
