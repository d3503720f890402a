package com.welsato.parent.module.account.session

import com.welsato.h.model_user.proto.Model_User
import com.welsato.h.user.proto.PB_User
import io.reactivex.Observable

/**
 * Remote-facing subset of AccountSession, with the same Observable signatures for loadUser,
 * refreshAccount and saveUserInfo.
 */
interface AccountRemote {

    fun loadUser(): Observable<PB_User.LoadUserResp>

    fun refreshAccount(): Observable<Boolean>

    fun saveUserInfo(userInfo: Model_User.UserInfo): Observable<Boolean>
}
