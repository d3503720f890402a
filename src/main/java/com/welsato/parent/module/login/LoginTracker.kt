/*
 * Turns each step of the login funnel into a named tracking event, sent through the injected
 * tracker by the shared log helper. Every event carries scene and from_action. The enter and click
 * events also attach the deep-link skip-guide source, which is looked up fresh on each call.
 */
package com.welsato.parent.module.login

import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.deeplink.api.IDeepLinkService

open class LoginTracker(private val tracker: ITrackHandler) {
    /**
     * 点击登录，进入登录页
     */
    fun logLoginEnter(loginType: String, fromAction: String, scene: String) {
        log(
            "mobile_login_enter",
            tracker,
            "scene" to scene,
            "type" to loginType,
            "from_action" to fromAction,
            "zlink_source" to getZlinkSource()
        )
    }

    /**
     * 点击 输入手机号
     */
    fun logEnterNumberFocus(fromAction: String, scene: String) {
        log(
            "business_enternumber_focus",
            tracker,
            "scene" to scene,
            "from_action" to fromAction
        )
    }

    /**
     * 点击 输入手机号
     */
    fun logEnterNumberClick(fromAction: String, scene: String) {
        // The focus event above is business_enternumber_focus; this one is the separate
        // business_enternumber_clk event.
        log(
            "business_enternumber_clk",
            tracker,
            "scene" to scene,
            "from_action" to fromAction
        )
    }

    /**
     * 发送验证码
     */
    fun logSendVerificationCode(fromAction: String, scene: String) {
        log(
            "business_send_verification_code",
            tracker,
            "scene" to scene,
            "from_action" to fromAction
        )
    }

    /**
     * 点击登录
     */
    fun logLoginClick(loginType: String, fromAction: String, scene: String) {
        log(
            "mobile_login_click",
            tracker,
            "scene" to scene,
            "type" to loginType,
            "from_action" to fromAction,
            "zlink_source" to getZlinkSource()
        )
    }

    /**
     * 切换到验证码登录
     */
    fun logSwitchToCodeLogin(fromAction: String, scene: String) {
        log(
            "switch_to_code_login",
            tracker,
            "scene" to scene,
            "from_action" to fromAction
        )
    }

    /**
     * 登录验证过程
     */
    fun logLoginSuccessEvent(
        loginType: String,
        fromType: String,
        fromAction: String,
        result: String,
        failReason: String? = "",
        scene: String
    ) {
        // Despite its name, this logs any outcome: result carries the outcome, and failReason
        // defaults to an empty string, though callers may pass null.
        log(
            "mobile_login",
            tracker,
            "scene" to scene,
            "type" to loginType,
            "from_type" to fromType,
            "from_action" to fromAction,
            "result" to result,
            "fail_reason" to failReason,
        )
    }

    /**
     * 获取zlink的来源
     */
    private fun getZlinkSource(): String {
        // Loads the deep-link service on each call; if there is no skip-guide entry or no source,
        // zlink_source is sent as an empty string.
        return IDeepLinkService::class.java.load().skipGuide?.source ?: ""
    }
}
