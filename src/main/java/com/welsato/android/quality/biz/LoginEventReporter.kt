/*
 * Turns each step of the login flow into a quick report on the "login_link" event under the
 * login/native scene. The steps are view shown, picking normal or one-click login, requesting and
 * checking a code, and the one-click confirmation and its result. Every public method passes
 * through sendLoginEvent with a stage name, an optional success or error status and an optional
 * lambda that adds custom parameters. The object holds no state, so calls can arrive in any order.
 */
package com.welsato.android.quality.biz

import com.welsato.android.quality.core.model.CustomParams
import com.welsato.android.quality.scenewrapper.SceneReporter
import com.welsato.android.quality.scenewrapper.model.QuickReportParam
import com.welsato.android.quality.scenewrapper.model.SceneInfo

object LoginEventReporter {

    fun reportLoginViewShow(openOnekeyLogin: Boolean) {
        // The flag records whether one-click login was offered when the login view appeared.
        sendLoginEvent("login_view_show", paramsInvoke = {
            it["open_onekey_login"] = openOnekeyLogin
        })
    }

    // 切换到普通登录
    fun reportNormalLoginSwitch(reason: String) {
        // Shares the "login_type_confirm" stage with the one-click report below; only login_type
        // tells them apart, and this one also carries the reason for switching.
        sendLoginEvent("login_type_confirm", paramsInvoke = {
            it["login_type"] = "normal"
            it["switching_normal_login_reason"] = reason
        })
    }

    // 点击获取验证
    fun reportNormalLoginRequest() {
        sendLoginEvent("login_normal_request_code")
    }

    // 请求验证码成功
    fun reportRequestCodeSuccess() {
        sendLoginEvent("request_code_result", "success")
    }

    // 请求验证码失败
    fun reportRequestCodeError(errorType: String, msg: String, errorCode: Int) {
        // Uses the same stage as the success report; status "error" plus the three error fields
        // mark the failure, with the code sent as text here.
        sendLoginEvent("request_code_result", "error", {
            it["error_type"] = errorType       // 错误类型
            it["error_msg"] = msg             // 错误信息
            it["error_code"] = errorCode.toString()  // 错误码
        })
    }

    // 点击验证码
    fun reportCodeCheck() {
        sendLoginEvent("code_check")
    }

    // 验证码校验成功
    fun reportCodeCheckSuccess() {
        sendLoginEvent("code_check_result", "success")
    }

    // 验证码校验失败
    fun reportCodeCheckError(errorType: String, msg: String, errorCode: Int) {
        sendLoginEvent("code_check_result", "error", {
            it["error_type"] = errorType       // 错误类型
            it["error_msg"] = msg              // 错误信息
            it["error_code"] = errorCode       // 错误码
        }, )
    }

    // 弹出一键登录二次确认弹窗
    fun reportOneClickLoginTypeConfirm() {
        sendLoginEvent("login_type_confirm", paramsInvoke = {
            it["login_type"] = "one_click"
        })
    }

    // 点击同意并登录
    fun reportOneClickLoginConfirm() {
        sendLoginEvent("login_one_click_confirm")
    }

    // 一键登录成功
    fun reportOneClickLoginSuccess() {
        sendLoginEvent("login_one_click_result", "success")
    }

    // 一键登录失败
    fun reportOneClickLoginError(errorType: String, msg: String, errorCode: String) {
        sendLoginEvent("login_one_click_result", "error", {
            it["error_type"] = errorType       // 错误类型
            it["error_msg"] = msg             // 错误信息
            it["error_code"] = errorCode  // 错误码
        })
    }

    /**
     * stage becomes the report title and status its description, which stays null for plain step
     * reports. The lambda runs inside buildParam after those are set, so it writes into the same
     * params map the report carries.
     */
    private fun sendLoginEvent(stage: String, status: String? = null, paramsInvoke: ((CustomParams) -> Unit)? = null) {
        SceneReporter.reportQuick(
            QuickReportParam.create("login_link")
                .setScene(SceneInfo("login", "native"))
                .buildParam {
                    title = stage
                    description = status
                    paramsInvoke?.invoke(params)
                }.setScene(SceneInfo("login", "native"))
        )
    }

    /**
     * Sets login_type to "one_click" when the flag is true and "normal" otherwise; its shape
     * matches paramsInvoke.
     */
    class LoginTypeOnlyParams(private val isOneKeyLogin: Boolean): Function1<CustomParams, Unit> {
        override fun invoke(params: CustomParams) {
            params["login_type"] = if (isOneKeyLogin) "one_click" else "normal"
        }
    }

    /**
     * Applies the same login_type rule and also adds error_msg.
     */
    class LoginTypeAndMessageParams(private val isOneKeyLogin: Boolean, private val msg: String): Function1<CustomParams, Unit> {
        override fun invoke(params: CustomParams) {
            params["login_type"] = if (isOneKeyLogin) "one_click" else "normal"
            params["error_msg"] = msg
        }
    }

    class LoginTypeParams(private val isOneKeyLogin: Boolean): Function1<CustomParams, Unit> {
        override fun invoke(params: CustomParams) {
            params["login_type"] = if (isOneKeyLogin) "one_click" else "normal"
        }
    }
}
