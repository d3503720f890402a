/*
 * Wraps the check-in and check-out calls to UserApi as Observables. Each call runs on the io
 * scheduler, retries through RetryDelayFunction given the array 1, 2, 3, and delivers its result
 * on the Android main thread.
 */
package com.h.edu.account.core.service.login

import com.taldatec.user.comm_base.proto.PB_Base
import com.taldatec.user.rpc.UserApi
import com.taldatec.user.user.proto.PB_User
import com.h.edu.account.common.utils.RetryDelayFunction
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UserCheckService {
    /**
     * 用户签入
     */
    fun checkIn(isNewRegister: Boolean): Observable<PB_User.UserCheckInResp> {
        val req = PB_User.UserCheckInReq()
        // Each check-in builds a new request with its own empty BaseReq, while the check-out
        // request below sets none.
        req.baseReq = PB_Base.BaseReq()
        req.isNewRegister = isNewRegister
        return UserApi.checkIn(req)
            .retryWhen(RetryDelayFunction(intArrayOf(1, 2, 3)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 用户退出登录
     */

    fun checkOut(): Observable<PB_User.UserCheckOutResp> {
        val req = PB_User.UserCheckOutReq()
        return UserApi

            .checkOut(req)
            .retryWhen(RetryDelayFunction(intArrayOf(1, 2, 3)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
