/*
 * Reads the signed-in parent's user id from the account service and passes it to AppLog.
 */
package com.welsato.parent.module.applog

import com.bytedance.i18n.claymore.ClaymoreImpl
import com.ss.android.common.applog.AppLog
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.ext.load

@ClaymoreImpl
class AppLogServiceImpl : AppLogService {
    override fun notifyUserInfoChanged() {
        val userId = load(IEHAccountService::class.java).getParentProfile().userId
        // An id of 0 is never passed on, so this call leaves AppLog's user id as it was.
        if (userId != 0L) AppLog.setUserId(userId)
    }
}
