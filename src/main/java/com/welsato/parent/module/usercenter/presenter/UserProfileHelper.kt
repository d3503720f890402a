package com.welsato.parent.module.usercenter.presenter

import com.welsato.h.model_user.proto.Model_User

/**
 * Rules on the parent's profile.
 */
object UserProfileHelper {
    /** A profile bound to a device is kept by the device: its grade, school and identity stay. */
    fun isLocked(userInfo: Model_User.UserInfo): Boolean = userInfo.isDeviceBind
}
