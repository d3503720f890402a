/*
 * Implements the account session by combining local storage with remote calls. Reads go to local
 * storage, while network loads and saves write their results back locally as they pass through. An
 * inbox message triggers a reload of the user.
 */
package com.welsato.parent.module.account.service

import com.welsato.h.model_user.proto.Model_User
import com.welsato.h.user.proto.PB_User
import com.welsato.parent.module.account.session.AccountSession
import com.welsato.parent.module.account.session.AccountRemote
import com.welsato.parent.module.account.session.LegacyAccountSession
import com.welsato.parent.module.account.event.AccountEventCenter
import com.welsato.parent.module.account.event.ParentInboxListener
import com.welsato.parent.module.basebiz.accountprofile.AccountProfile
import com.welsato.parent.module.basebiz.f.AccountInboxPayload
import io.reactivex.Observable

class ParentAccountRepository constructor(
    private var localService: LegacyAccountSession,
    private val remoteService: AccountRemote
) : AccountSession, ParentInboxListener {
    /**
     * Registers this instance as an inbox listener during construction, so every instance created
     * receives onParentInboxReceived.
     */
    init {
        AccountEventCenter.addParentInboxListener(this)
    }

    override fun getAccountProfile(): AccountProfile {
        return localService.getAccountProfile()
    }

    /**
     * Runs only the remote modify-status check and writes nothing locally.
     */
    override fun refreshAccount(): Observable<Boolean> {
        return remoteService.checkParentProfileModifyStatus()
    }

    override fun loadUser(): Observable<PB_User.LoadUserResp> {
        // The local write runs in doOnNext, before the subscriber receives the response.
        return remoteService.loadParentProfileRemote().doOnNext { resp ->
            localService.updateProfileToLocal(resp.userInfo)
        }
    }

    override fun saveUserInfo(userInfo: Model_User.UserInfo): Observable<Boolean> {
        // Local storage is updated only when the server reports true; a false result leaves it
        // unchanged.
        return remoteService.saveParentProfileRemote(userInfo).doOnNext {
            if (it) localService.updateProfileToLocal(userInfo)
        }
    }

    override fun isLoggedIn(): Boolean {
        return localService.isLoggedIn
    }

    override fun logout() {
        localService.logout()
    }

    override fun recordLogin(mobile: String, userId: Long, sessionKey: String, newUser: Boolean) {
        localService.saveBDAccountData(mobile, userId, sessionKey, newUser)
    }

    override fun syncLegacyUserInfo(userInfo: Model_User.UserInfo) {
        localService.updateProfileToLocal(userInfo)
    }

    override fun onParentInboxReceived(payload: AccountInboxPayload) {
        // Supplying an error handler keeps failures away from RxJava's global error handler; both
        // the result and any error are discarded.
        loadUser().subscribe({ }, { })
    }
}
