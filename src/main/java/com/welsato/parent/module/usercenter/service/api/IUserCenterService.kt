package com.welsato.parent.module.usercenter.service.api

/** The user centre's service, as the zlink start-up reaches it. */
interface IUserCenterService {
    fun onZlinkInit()
}
