/*
 * Fetches the current user's profile from the remote user API and retries once on error. The call
 * runs on the IO scheduler, and results and errors arrive on the Android main thread.
 */
package com.h.edu.account.core.service.userinfo

import com.taldatec.user.rpc.UserApi
import com.taldatec.user.user.proto.PB_User
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class UserInfoLoader {

    fun loadUserInfo(): Observable<PB_User.LoadUserV2Resp> {

        val request = PB_User.LoadUserV2Req()
        return UserApi
            .loadUser(request)
            .retry(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }


}
