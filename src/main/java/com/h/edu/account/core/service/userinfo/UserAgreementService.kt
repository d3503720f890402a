/*
 * Works out which account agreements a logged-in user still has to sign, and records signatures as
 * local per-agreement flags in UserAgreementStore, keyed by enum name. getUnsignedAgreementList
 * uses isSigned to drop locally signed agreements and asks the server only about the rest.
 * signAgreement sends one agreement and, only on error code 0, calls setSigned so that later
 * queries skip it locally. Requests run on the io scheduler and results reach callbacks on the
 * main thread.
 */
package com.h.edu.account.core.service.userinfo

import android.content.Context
import com.bytedance.sdk.account.utils.NetworkUtils
import com.edu.account.common.store.UserAgreementStore
import com.h.edu.account.api.model.AgreementEnum
import com.h.edu.account.api.model.UserAgreementInfo
import com.h.edu.account.api.result.SignAgreementCallback
import com.h.edu.account.api.result.UnsignedAgreementCallback
import com.h.edu.account.common.report.AccountReporter
import com.h.edu.account.common.utils.AccountLog
import com.h.edu.account.common.utils.BaseRespUtils
import com.h.edu.account.core.service.a.a.LoginService
import com.welsato.dali.agreement.AccountAgreementApi
import com.welsato.dali.stu_manage.proto.PB_Stu_Manage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UserAgreementService(
        private val context: Context,
        private val loginService: LoginService
) {

    /**
     * 对多个协议进行签署查询，过滤已签名的协议后，拉取剩余需要签名的列表
     */
    fun getUnsignedAgreementList(queryList: List<UserAgreementInfo>, callback: UnsignedAgreementCallback) {
        AccountLog.info("UserAgreementService, getUnsignedAgreementList start")
        // The login check runs synchronously before any Rx work, so in that case the callback
        // fires on the caller's thread.
        if (!(loginService.isLoggedIn())) {
            callback.onError(UnsignedAgreementCallback.Failure.notLogin())
            AccountLog.warn("UserAgreementService, getUnsignedAgreementList not login")
            return
        }

        Observable.just(queryList)
                .map {
                    // Collects the values of agreements with no local flag; e.g. querying A
                    // (flagged) and B (not) sends only B's value, and a duplicate in queryList is
                    // sent twice.
                    val needCheckList = mutableListOf<Int>()
                    it.forEach { agreementInfo ->
                        if (!isSigned(agreementInfo.agreement)) {
                            needCheckList.add(agreementInfo.agreement.value)
                        }
                    }
                    return@map needCheckList
                }
                .flatMap { list ->
                    if (list.isEmpty()) {
                        AccountLog.info("UserAgreementService, getUnsignedAgreementList, local agreement already signed")
                        Observable.just(emptyList<UserAgreementInfo>())
                    } else {
                        val req = PB_Stu_Manage.IsNeedSignAccountAgreementReq()
                        req.agreements = list

                        AccountAgreementApi.isNeedSignAccountAgreement(req)
                                .map { resp ->
                                    val fetchList = mutableListOf<UserAgreementInfo>()
                                    // A null needSignAgreements yields an empty list, and values
                                    // mapped to UNKNOWN are dropped.
                                    resp.needSignAgreements?.forEach { value ->
                                        AgreementEnum.fromValue(value).takeIf { it != AgreementEnum.UNKNOWN }?.let {
                                            fetchList.add(UserAgreementInfo(it))
                                        }
                                    }
                                    fetchList
                                }
                    }
                }
                .retry(1L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    callback.onSuccess(it)
                }, {
                    callback.onError(UnsignedAgreementCallback.Failure.fromThrowable(it))
                    AccountLog.info("UserAgreementService, getUnsignedAgreementList, ", it)
                    AccountReporter.reportException("get_unsigned_agreement_list", it)
                })
    }

    /**
     * 判断是否已经签署
     */
    fun isSigned(ae : AgreementEnum) : Boolean {
        // A missing key reads as false, so an agreement never marked counts as unsigned.
        return UserAgreementStore.get(ae.name, false)
    }

    /**
     * 标注已经向服务端签名过的协议
     */
    fun setSigned(ae : AgreementEnum) {
        AccountLog.info("UserAgreementService, setSigned $ae")
        // Only the local flag is written and no request is sent; signAgreement calls this after a
        // zero error code.
        UserAgreementStore.put(ae.name, true)
    }

    /**
     * 签名协议
     */
    fun signAgreement(agreement: UserAgreementInfo, callback: SignAgreementCallback) {
        AccountLog.info("UserAgreementService, signAgreement start")
        // When NetworkUtils.a(context) returns false, the call fails at once with
        // networkUnavailable and nothing is sent.
        if (!NetworkUtils.a(context)) {
            callback.onError(SignAgreementCallback.Failure.networkUnavailable())
            AccountLog.error("UserAgreementService, signAgreement, network not available")
            return
        }

        val req = PB_Stu_Manage.SignAccountAgreementReq()
        req.agreements = listOf(agreement.agreement.value)

        // retry(1) repeats only when the Observable errors; a response with a nonzero code is not
        // retried.
        AccountAgreementApi.signAccountAgreement(req).retry(1L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The flag is set before onSuccess, so isSigned already returns true inside
                    // the callback.
                    if (BaseRespUtils.getErrorCode(it.baseResp) == 0) {
                        setSigned(agreement.agreement)
                        callback.onSuccess(agreement)
                    } else {
                        // A nonzero code goes to the callback together with the server message,
                        // and the response is reported.
                        callback.onError(SignAgreementCallback.Failure.internalError(BaseRespUtils.getErrorCode(it.baseResp),
                                BaseRespUtils.getErrorMessage(it.baseResp)))
                        AccountLog.error("UserAgreementService, signAgreement error is ${BaseRespUtils.getErrorCode(it.baseResp)} ${BaseRespUtils.getErrorMessage(it.baseResp)}")
                        AccountReporter.reportResponse("sign_agreement", it.baseResp)
                    }
                }, {
                    callback.onError(SignAgreementCallback.Failure.fromThrowable(it))
                    AccountLog.info("UserAgreementService, signAgreement, ", it)
                    AccountReporter.reportException("sign_agreement", it)
                })
    }

    /**
     * 清除用户的协议列表
     */
    fun clearSignedAgreements() {
        // Removes every flag, so the next query asks the server about all agreements it is given.
        UserAgreementStore.clear()
    }
}
