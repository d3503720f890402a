/*
 * Runs the follow-up work after a login succeeds. It stores the phone-to-account link, loads the
 * user profile asynchronously and caches it in ILoginService, and publishes a check-in event. It
 * then starts the WebSocket with the session key, passes that key to the security SDK, resets the
 * expired-login flag and subscribes to GoGoKid auth events. Only the profile load is asynchronous;
 * the other steps run in order on the calling thread right after the request is subscribed, so
 * they do not wait for the profile.
 */
package com.welsato.parent.module.login.silent

import com.welsato.common.homework.model.user.UserInfoModel
import com.welsato.common.rx.ioMain
import com.welsato.common.security.SecuritySdkHelper
import com.welsato.h.service.proto.Pb_Service
import com.welsato.h.user.proto.PB_User
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.net.BaseNetErrorHandler
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.login.UserInfoFacade
import com.welsato.parent.module.login.model.UserEntity
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.login.gogokid.GoGoKidAuthManager
import com.welsato.parent.module.ws.api.IWSService
import com.ss.android.common.applog.AppLog
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class LoginSuccessHandler {

    fun handleLogin(entity: UserEntity, loginType: LoginType) {

        //保存手机号和账号的关系
        UserInfoFacade.getInstance().saveParentBdAccount(entity.phone, entity)

        val loadUserReq = PB_User.LoadUserReq()
        loadUserReq.userId = entity.uid

        val observable: Observable<PB_User.LoadUserResp> =
            Pb_Service.loadUserRxJava(loadUserReq)
                .doOnNext { resp ->
                    UserInfoConsumer.accept(resp)
                }
        observable.ioMain().subscribe(LoadUserObserver())
        // Published right after subscribing, without waiting for the profile to load.
        HEventPool.publish(HEvent("check_in_event", ""))

        //初始化WebSocket
        val wsService = load(IWSService::class.java)
        // The session id is set before initWs, so the socket starts with this login's key.
        wsService.setSessionId(entity.sessionKey)
        wsService.initWs()

        SecuritySdkHelper.setSessionKey(entity.sessionKey)

        //在每次登录成功的时候，尝试重置下登录过期标识
        BaseNetErrorHandler.resetExpiredFlag()

        GoGoKidAuthManager.subscribeAuthEvents()
    }

    /**
     * Singleton consumer shared by every login; each response replaces ILoginService.userData.
     */
    private object UserInfoConsumer : Consumer<PB_User.LoadUserResp> {

        override fun accept(resp: PB_User.LoadUserResp) {
            //保存用户信息
            val userInfo = resp.userInfo
            load(ILoginService::class.java).userData = (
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
                    userInfo.introduction,
                )
            )
        }
    }

    private class LoadUserObserver : HObserver<PB_User.LoadUserResp>() {

        override fun onNext(resp: PB_User.LoadUserResp) {
            onUserLoaded(resp)
        }

        private fun onUserLoaded(resp: PB_User.LoadUserResp) {
        }

        override fun onError(msg: String, e: Throwable) {

        }
    }

    enum class LoginType {
        NORMAL_LOGIN,  //正常登录
        ONE_KEY_LOGIN //一键登录
    }
}
