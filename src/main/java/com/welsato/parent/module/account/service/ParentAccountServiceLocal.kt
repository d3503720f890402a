/*
 * Implements the legacy local session by passing each call to ParentAccountModel. Before profile
 * updates, logout and login recording, it writes an EHAccount log line.
 */
package com.welsato.parent.module.account.service

import com.welsato.common.base.log.HLogger
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.account.session.LegacyAccountSession
import com.welsato.parent.module.basebiz.accountprofile.AccountProfile

class ParentAccountServiceLocal : LegacyAccountSession {
    override fun getAccountProfile(): AccountProfile {
        return ParentAccountModel.createAccountProfile()
    }

    override fun updateProfileToLocal(userInfo: Model_User.UserInfo) {
        HLogger.tag("EHAccount").d("ParentAccountServiceLocal.updateProfileToLocal()")
        ParentAccountModel.updateParentLoadData(userInfo)
    }

    override fun logout() {
        HLogger.tag("EHAccount").d("ParentAccountServiceLocal.logout()")
        ParentAccountModel.logout()
    }

    /**
     * Reads through on every access, so it reflects the session key that is stored at that moment.
     */
    override val isLoggedIn: Boolean
        get() = ParentAccountModel.isLoggedIn

    override fun saveBDAccountData(mobile: String, userId: Long, sessionKey: String, newUser: Boolean) {
        HLogger.tag("EHAccount").d("ParentAccountServiceLocal.saveBDAccountData()")
        // The newUser argument is passed on as saveBDData's isNewUser.
        ParentAccountModel.saveBDData(mobile, userId, sessionKey, newUser)
    }

    companion object
}
