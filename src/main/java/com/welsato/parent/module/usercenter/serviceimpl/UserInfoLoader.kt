/*
 * Decides whether the logged-in user's cached profile from the login service is complete enough to
 * use, and otherwise fetches the profile from the server. The result lands in the userInfo field,
 * and the caller's callback runs once that field is set. On a successful fetch, UserInfoSaver
 * first writes the response back to the login service inside the Rx chain, and the observer then
 * stores it in userInfo. On failure, the cached profile is converted and used instead.
 */
package com.welsato.parent.module.usercenter.serviceimpl

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.homework.model.user.UserInfoModel
import com.welsato.common.homework.model.user.convertToUserInfo
import com.welsato.common.rx.ioMain
import com.welsato.h.model_user.proto.Model_User
import com.welsato.h.service.proto.Pb_Service
import com.welsato.h.user.proto.PB_User.LoadUserReq
import com.welsato.h.user.proto.PB_User.LoadUserResp
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.login.api.ILoginService
import com.ss.android.common.applog.AppLog
import io.reactivex.Observable

class UserInfoLoader {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Holds the latest profile; it stays null when the user is not logged in, because that branch
     * returns before any assignment.
     */
    var userInfo: Model_User.UserInfo? = null

    /**
     * Each branch here calls block with true, including a failed server reload, so the flag tells
     * the caller that loading finished rather than that a fresh profile arrived.
     */
    fun loadUserInfo(block: (success: Boolean) -> Unit) {
        // When PatchProxy reports the call as supported, the method returns at once and block is
        // not invoked.
        if (PatchProxy.proxy(arrayOf(block), this, changeQuickRedirect, false, 25849).isSupported) return
        val isLogin = load(ILoginService::class.java)
            .isLogin(NCAppContext.getAppContext())
        if (!isLogin) {
            // A logged-out user needs no profile, so the callback runs without touching userInfo.
            block(true)
            return
        }

        val userData = load(ILoginService::class.java).userData
        // userInfo is set from the cache before the completeness check, so code reading it during
        // a server reload sees the cached profile.
        userInfo = userData.convertToUserInfo()
        val nickName = userData.nickName
        val portrait = userData.avatarUrl
        val userType = userData.userType
        val grade = userData.grade
        val school = userData.school
        val schoolId = userData.schoolId
        val introduction = userData.introduction

        HLogger.tag("UserInfoLoader")
            .d("loadUserInfo nickName:$nickName icon:$portrait userType:$userType grade:$grade")

        // Reload from the server when any cached profile field is missing
        if (nickName.isNotEmpty() && portrait.isNotEmpty() && userType != 0 && grade != 0 && school.isNotEmpty() && schoolId != -1 && introduction.isNotEmpty()) {
            block(true)
        } else {
            // For example, a profile with every text field filled, userType 1 and grade 3 but
            // schoolId -1 fails the check and is fetched again; a schoolId of 0 would pass, since
            // only -1 counts as missing here.
            loadUserInfoAgain(block)
        }
    }

    private fun loadUserInfoAgain(block: (success: Boolean) -> Unit) {
        if (PatchProxy.proxy(arrayOf(block), this, changeQuickRedirect, false, 25850).isSupported) return
        val request = LoadUserReq()
        // The request identifies the user by the id AppLog holds, not by the cached userData.
        request.userId = AppLog.getUserId().toLong()
        // UserInfoSaver runs in flatMap ahead of ioMain, so the login service's stored profile is
        // updated before the observer assigns userInfo.
        Pb_Service.loadUserRxJava(request)
            .flatMap(UserInfoSaver)
            .ioMain()
            .subscribe(object : HObserver<LoadUserResp>() {
                override fun onNext(t: LoadUserResp) {
                    handleUserInfoResponse(t)
                }

                private fun handleUserInfoResponse(resp: LoadUserResp) {
                    if (PatchProxy.proxy(arrayOf(resp), this, changeQuickRedirect, false, 25848).isSupported) return
                    HLogger.tag("UserInfoLoader")
                        .d("loadUserInfoAgain success")
                    // The server profile replaces the cached one assigned in loadUserInfo.
                    userInfo = resp.userInfo
                    block(true)
                }

                override fun onError(message: String, t: Throwable) {
                    if (PatchProxy.proxy(arrayOf(message, t), this, changeQuickRedirect, false, 25847).isSupported) return
                    HLogger.tag("UserInfoLoader")
                        .e(t, "loadUserInfoAgain error, message is $message")
                    // The cached profile is read again from the login service, so the caller still
                    // gets a profile, possibly incomplete, after a failed fetch.
                    val userData = load(ILoginService::class.java).userData
                    userInfo = userData.convertToUserInfo()
                    block(true)
                }
            })
    }

    // Stores the loaded user info in the login service before passing the response on
    private object UserInfoSaver :
        io.reactivex.functions.Function<LoadUserResp, Observable<LoadUserResp>> {
        /**
         * Delegates to saveUserInfo, so the work runs behind its own PatchProxy check.
         */
        override fun apply(it: LoadUserResp): Observable<LoadUserResp> {
            return saveUserInfo(it)
        }

        private fun saveUserInfo(resp: LoadUserResp): Observable<LoadUserResp> {
            val patchProxyResult = PatchProxy.proxy(
                arrayOf(resp),
                this,
                changeQuickRedirect,
                false,
                25846
            )
            if (patchProxyResult.isSupported) {
                // If PatchProxy supplies a result, that Observable is returned in place of the
                // save, and the login service's user data is left unchanged.
                return patchProxyResult.result as Observable<LoadUserResp>
            }
            val userInfo = resp.userInfo
            // The session key comes from AppLog rather than from the response, and the argument
            // order has to follow UserInfoModel's constructor.
            load(ILoginService::class.java).userData =
                UserInfoModel(
                    userInfo.userId,
                    userInfo.gender,
                    userInfo.icon,
                    userInfo.school,
                    userInfo.schoolId,
                    userInfo.stuGrade,
                    userInfo.nickName,
                    userInfo.mobile,
                    AppLog.getSessionKey(),
                    userInfo.userType,
                    userInfo.isDeviceBind,
                    userInfo.schoolProvinceName,
                    userInfo.introduction
                )
            // Re-emits the same response unchanged, so the observer receives it after the save.
            return Observable.just(resp)
        }
    }
}
