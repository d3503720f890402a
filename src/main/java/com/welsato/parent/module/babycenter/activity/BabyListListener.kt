package com.welsato.parent.module.babycenter.activity

import com.welsato.h.auth.proto.PB_Auth
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.basebiz.base.view.BaseParentView

/**
 * The baby list screen (BabyInfoListActivity) as its presenter sees it.
 */
interface BabyListListener : BaseParentView {

    fun showBabyList(newList: MutableList<PB_Auth.DeviceUserInfo>)

    fun onDeviceUpdate(isUnbind: Boolean, userInfo: Model_User.UserInfo)
}
