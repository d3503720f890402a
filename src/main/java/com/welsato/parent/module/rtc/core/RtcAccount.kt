package com.welsato.parent.module.rtc.core

import com.welsato.h.model_user.proto.Model_User

/** The other side of the call: a device of the family, or the user who calls from one. */
class RtcAccount {
    var nickName: String? = null
    var remarkName: String? = null
    var icon: String? = null
    var deviceUniqCode: String? = null
    var deviceUserId: Long = 0L

    fun setUserDevice(userDevice: Model_User.UserDevice) {
        nickName = userDevice.deviceNickName
        remarkName = userDevice.deviceNickName
        icon = userDevice.icon
        deviceUniqCode = userDevice.deviceUniqCode
        deviceUserId = userDevice.deviceUserId
    }

    fun setUserInfo(nickName: String?, icon: String?, deviceUniqCode: String?, userId: Long) {
        this.nickName = nickName
        this.icon = icon
        this.deviceUniqCode = deviceUniqCode
        this.deviceUserId = userId
    }

    /** Whether the engine's uid is this account's. */
    fun isSelf(uid: String?): Boolean = uid == deviceUserId.toString()
}
