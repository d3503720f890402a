/*
 * Issues the parent-profile network requests as RxJava Observables. Each one builds a request
 * object, calls the generated service, maps the response to a Boolean where needed and adds
 * logging through decorateWithLog.
 */
package com.welsato.parent.module.account.service

import com.welsato.h.model_user.proto.Model_User
import com.welsato.h.service.proto.Pb_Service
import com.welsato.h.ugc_service.proto.Pb_UGC_Service
import com.welsato.h.user.proto.PB_User
import com.welsato.parent.module.account.log.decorateWithLog
import com.welsato.parent.module.account.session.AccountRemote
import io.reactivex.Observable

class ParentAccountServiceRemote : AccountRemote {
    override fun loadParentProfileRemote(): Observable<PB_User.LoadUserResp> {
        val req = PB_User.LoadUserReq()
        // The user id comes from the stored login data and is read when this method is called, not
        // at subscription.
        req.userId = ParentAccountModel.createAccountProfile().userId
        return Pb_Service.loadUserRxJava(req).decorateWithLog("ParentAccountServiceRemote", "loadParentProfileRemote")
    }

    override fun saveParentProfileRemote(userInfo: Model_User.UserInfo): Observable<Boolean> {
        val req = PB_User.SaveUserReq()
        req.userInfo = userInfo
        // map comes before decorateWithLog, so the logged value is the Boolean result rather than
        // the whole response.
        return Pb_Service.saveUserRxJava(req).map { it.saveResp.result }.decorateWithLog("ParentAccountServiceRemote", "saveParentProfileRemote")
    }

    override fun checkParentProfileModifyStatus(): Observable<Boolean> {
        val req = PB_User.CheckUserInfoModifyStatusReq()
        req.userId = ParentAccountModel.createAccountProfile().userId
        // Emits the response's modifiable field.
        return Pb_UGC_Service.checkUserInfoModifyStatusRxJava(req).map { it.modifiable }.decorateWithLog("ParentAccountServiceRemote", "checkParentProfileModifyStatus")
    }
}
