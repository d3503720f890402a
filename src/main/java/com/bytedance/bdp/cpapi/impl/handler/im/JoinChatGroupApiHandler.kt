/*
 * Joins a chat group through ImService for the app, first making sure the host user is logged in.
 * The handler registers itself as the host login listener. So handleApi either goes straight to
 * the join, or starts a login whose outcome arrives through the listener methods. Every login
 * outcome other than success ends the call with a login-failed callback.
 */
package com.bytedance.bdp.cpapi.impl.handler.im

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.host.HostInfoService
import com.bytedance.bdp.appbase.service.protocol.host.HostService
import com.bytedance.bdp.appbase.service.protocol.im.ImService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsJoinChatGroupApiHandler
import com.bytedance.bdp.serviceapi.hostimpl.aweme.JoinChatGroupCallback

class JoinChatGroupApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsJoinChatGroupApiHandler(sandboxAppApiRuntime, apiInfoEntity), HostService.HostAppLoginListener {


    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val hostService = getContext().getService(HostService::class.java)
        val hostUserInfo = getContext().getService(HostInfoService::class.java).hostAppUserInfo
        if (!hostUserInfo.isLogin) {
            // The result arrives later, through onLoginSuccess or one of the failure listener
            // methods below.
            hostService.loginHostApp(this)
        } else {
            handleApiUserLoggedIn()
        }
    }

    private fun handleApiUserLoggedIn() {
        val result = getContext().getService(ImService::class.java)
            .joinChatGroup(object : JoinChatGroupCallback {
                override fun onFailed() {
                    callbackJoinChatGroupFailed()
                }

                override fun onSucceed() {
                    callbackOk()
                }
            })
        // A false return from joinChatGroup is reported as an unsupported feature. Otherwise the
        // outcome is left to onFailed or onSucceed.
        if (result.not()) {
            callbackFeatureNotSupport()
        }
    }

    /**
     * Resumes the same path that handleApi takes when the user was already logged in.
     */
    override fun onLoginSuccess() {
        handleApiUserLoggedIn()
    }

    override fun onLoginFail(failReason: String) {
        callbackLoginFailed();
    }

    /**
     * A login attempted while in the background is treated as a failure, the same as an
     * unsupported login.
     */
    override fun onLoginWhenBackground() {
        callbackLoginFailed()
    }

    override fun onLoginUnSupport() {
        callbackLoginFailed()
    }
}
