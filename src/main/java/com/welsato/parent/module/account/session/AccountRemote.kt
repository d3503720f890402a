package com.welsato.parent.module.account.session

import com.welsato.h.model_user.proto.Model_User
import com.welsato.h.user.proto.PB_User
import io.reactivex.Observable

/**
 * Remote-facing subset of AccountSession: loading, checking and saving the parent's profile on the
 * server.
 */
interface AccountRemote {

    fun loadParentProfileRemote(): Observable<PB_User.LoadUserResp>

    fun checkParentProfileModifyStatus(): Observable<Boolean>

    fun saveParentProfileRemote(userInfo: Model_User.UserInfo): Observable<Boolean>
}
