/*
 * Callback contract for being told of a logout, with its reason, and of account data changes.
 */
package com.h.edu.account.api.notify

import com.h.edu.account.api.model.UserInfo

interface LogoutListener {
    fun onLogout(scene: LogoutScene)

    //用户信息更新回调
    fun onAccountUpdated(userInfo2: UserInfo)
}
