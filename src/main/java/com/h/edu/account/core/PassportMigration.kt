/*
 * Copies the passport user id and session key into UserInfoStore the first time it runs. It then
 * sets a flag in LoginStatusStore so later calls skip the copy.
 */
package com.h.edu.account.core

import android.content.Context
import com.edu.account.common.store.LoginStatusStore
import com.edu.account.common.store.UserInfoStore
import com.h.edu.account.common.utils.AccountLog

/**
 * 把passport的登录信息migrate过来，只做一次
 */
fun migrate(context: Context) {
    if (!LoginStatusStore.isLoginStatusMigrate) {
        AccountLog.debug("AccountMigrate, start migrate passport login info")
        val service = com.bytedance.sdk.account.e.d_2.a(context)
        UserInfoStore.userId = service.d()
        UserInfoStore.sessionKey = service.sessionKey
        // Set after both copies, so an exception while reading leaves the flag false and the next
        // call tries again.
        LoginStatusStore.isLoginStatusMigrate = true
    }
}
