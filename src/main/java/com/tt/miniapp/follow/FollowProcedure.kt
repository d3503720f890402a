/*
 * start checks the host login, follow sends the request and turns its result into one code, and
 * fail formats a code with its reason. A logged-in user goes straight to follow.
 */
package com.tt.miniapp.follow

import android.app.Activity
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.hostRelated.callback.FollowResult
import com.tt.miniapp.manager.UserInfoManager

/**
 * A user's follow of the app's official account: a logged-out user logs in to the host first,
 * then the platform follows the account for them (/api/apps/follow/media/follow). The callback
 * gets 0 when the account is followed, else the step's error code and why.
 */
class FollowProcedure(private val callback: FollowResult) {

    fun start(appContext: BdpAppContext, activity: Activity) {
        val userInfoManager = appContext.getService(UserInfoManager::class.java)
        if (userInfoManager.hostClientUserInfo.isLogin) {
            follow(appContext)
            return
        }
        userInfoManager.requestLoginHostClient(activity, object : UserInfoManager.LoginListener {
            override fun onLoginSuccess() = follow(appContext)

            override fun onLoginFail(errMsg: String?) = fail(ERROR_CODE_LOGIN, "login fail: $errMsg")

            override fun onLoginUnSupport() = fail(ERROR_CODE_LOGIN, "login not supported")

            override fun onLoginWhenBackground() = fail(ERROR_CODE_LOGIN, "login in background")

            // Only the outcome callbacks above lead on; this one does nothing.
            override fun onTriggerHostClientLogin(eventSource: String?) {
            }
        }, null, false, null)
    }

    private fun follow(appContext: BdpAppContext) {
        FollowStateRequest(appContext).requestMediaFollow().map { result ->
            val followed = result.data?.data?.followed
            // Order matters: a followed value is read before any error, and only a missing one
            // falls through to the error info.
            when {
                followed == 1L -> callback.callBackResult(0, "ok")
                followed != null -> fail(ERROR_CODE_NOT_FOLLOWED, "not followed")
                // A server error folds its code into the network code: errCode 7 gives 2 * 10 + 7
                // = 27, and the message carries both 27 and 7.
                result.errInfo.isServerErrCode -> callback.callBackResult(ERROR_CODE_NETWORK * 10 + result.errInfo.errCode,
                    FollowErrorFormatter.format(ERROR_CODE_NETWORK * 10 + result.errInfo.errCode, result.errInfo.errCode, result.errInfo.msg))
                else -> fail(ERROR_CODE_NETWORK, result.errInfo.msg)
            }
        }.start(null)
    }

    private fun fail(errorCode: Int, errMsg: String?) {
        callback.callBackResult(errorCode, FollowErrorFormatter.format(errorCode, errMsg))
    }

    /**
     * Codes for the login, request and not-followed failures; a server error's code is built from
     * the request code in follow.
     */
    companion object {
        const val ERROR_CODE_LOGIN = 1
        const val ERROR_CODE_NETWORK = 2
        const val ERROR_CODE_NOT_FOLLOWED = 4
    }
}
