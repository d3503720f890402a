/*
 * Ties relation data to the login state. register subscribes this service to LoginService and
 * starts the local store. Each logout clears that store, and a login does nothing.
 */
package com.h.edu.account.core.service.relation

import android.content.Context
import com.h.edu.account.common.utils.AccountLog
import com.h.edu.account.core.service.a.a.LoginCallback
import com.h.edu.account.core.service.a.a.LoginService

class RelationService(
    private val context: Context,
    private val loginService: LoginService
) :
    LoginCallback, com.h.edu.account.core.service.a.b.RelationService {


    val localService: RelationServiceLocal by lazy {
        RelationServiceLocal()
    }
    private val notifyService by lazy { RelationServiceNotify() }
    private val remoteService by lazy { RelationServiceRemote() }


    fun register() {
        this.loginService.addCallback(this)
        this.localService.start()
    }


    override fun onLogout() {
        AccountLog.info("RelationService, onLogout start")
        this.localService.clear()
    }

    override fun onLogin() {}

    //根据当前状态，新状态判断状态是否更新
    fun isStatusChanged(newStatus: String?, oldStatus: String?): Boolean {
        // Only a non-empty new status that differs from the old one counts as a change. For
        // example, new "a" against old null is a change, "a" against "a" is not, and a null or
        // empty new status never is.
        return newStatus != null && newStatus.isNotEmpty() && oldStatus != newStatus
    }
}
