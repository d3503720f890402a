/*
 * Combines a local user-info store, a remote loader and the agreement service behind one object
 * that reacts to login events. register subscribes this object to loginService and syncs the local
 * store. onLogin marks local data dirty and refetches, and onLogout clears user info and
 * signed-agreement flags. The agreement calls pass straight to UserAgreementService.
 */
package com.h.edu.account.core.service.userinfo

import android.content.Context
import com.taldatec.user.comm_base.proto.PB_Base
import com.h.edu.account.api.InfoApi
import com.h.edu.account.api.model.UserAgreementInfo
import com.h.edu.account.api.model.UserInfo
import com.h.edu.account.api.result.SignAgreementCallback
import com.h.edu.account.api.result.UnsignedAgreementCallback
import com.h.edu.account.common.transToExternal
import com.h.edu.account.common.utils.AccountLog
import com.h.edu.account.common.utils.BaseRespUtils
import com.h.edu.account.core.service.a.a.LoginCallback
import com.h.edu.account.core.service.a.a.LoginService
import com.h.edu.account.core.service.a.c.UserInfoService as IUserInfoService
import io.reactivex.Observable

/**
 * 负责组装和上下暴露 本地/网络/协议 三种处理方式
 */
class UserInfoService(
        private val context: Context,
        private val loginService: LoginService
) : InfoApi,
        LoginCallback,
        IUserInfoService {

    /**
     * Each helper is built lazily on first use.
     */
    private val notifyService by lazy { UserInfoChangeListHolder() }

    internal val localService by lazy { UserInfoServiceLocal(loginService) }

    internal val remoteService by lazy { UserInfoLoader() }

    private val agreementService by lazy { UserAgreementService(context, loginService) }

    fun register() {
        // Until register runs, onLogin and onLogout are never called.
        loginService.addCallback(this)
        localService.syncFromLogin()
    }

    override fun onLogin() {
        AccountLog.info("UserInfoService, onLoginInit start")
        localService.markDirty()
        // The success handler is empty because the fetched info is stored inside loadUserInfo;
        // errors are only logged.
        loadUserInfo().subscribe({ }, { e -> AccountLog.info("UserInfoService, loadUserInfo error: $e") })
    }

    override fun onLogout() {
        AccountLog.info("UserInfoService, onLogout start")
        localService.clearUserInfo()
        // Clearing the flags here makes the next account's agreements be checked against the
        // server again.
        agreementService.clearSignedAgreements()
    }

    private fun loadUserInfo(): Observable<Pair<PB_Base.BaseResp, UserInfo?>> {
        return remoteService
                .loadUserInfo()
                .map {
                    // Info is kept only when userInfo is non-null and the error code is 0; it is
                    // then converted, stored locally and paired with the response. Any other case
                    // yields (baseResp, null); e.g. code 0 with no userInfo stores nothing.
                    val userInfo = it.userInfo
                            ?.takeIf { _ -> BaseRespUtils.getErrorCode(it.baseResp) == 0 }
                            ?.let { info -> transToExternal(info) }
                            ?.let { info2 ->
                                localService.updateUserInfo(info2)
                                return@map it.baseResp to info2
                            }
                    return@map it.baseResp to null
                }
    }

    override fun getUnsignedAgreementList(queryList: MutableList<UserAgreementInfo>, callback: UnsignedAgreementCallback) {
        agreementService.getUnsignedAgreementList(queryList, callback)
    }

    override fun signAgreement(agreement: UserAgreementInfo, callback: SignAgreementCallback) {
        agreementService.signAgreement(agreement, callback)
    }
}
