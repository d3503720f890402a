package com.welsato.parent.module.usercenter.contract

import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.basebiz.base.view.BaseParentView

/**
 * The identity and grade page: closes with the saved profile.
 */
interface GradeInfoView : BaseParentView {
    fun finishWithUserInfo(userInfo: Model_User.UserInfo)
}
