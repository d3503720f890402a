package com.h.edu.account.api

import com.h.edu.account.api.result.BindPhoneCallback
import com.h.edu.account.api.result.LoginInfoCallback
import com.h.edu.account.api.result.PassportCallback
import com.h.edu.account.api.result.PhoneInfoCallback
import com.h.edu.account.api.result.SendSmsCallback

/**
 * SDK 母包接口
 *
 */
interface AccountApi {
    /**
     * 获取用户手机信息
     */
    fun getPhoneInfo(callback: PhoneInfoCallback)

    /**
     * 一键登录
     */
    fun loginByOneKey(callback: LoginInfoCallback)

    /**
     * 退出登录
     */
    fun logout(callback: PassportCallback)

    /**
     * 发送短信验证码
     *
     * @param telPhone 手机号
     */
    fun sendSmsCode(telPhone: String, callback: SendSmsCallback)

    /**
     * 验证码登录
     *
     *
     * @param telPhone 手机号
     * @param code     验证码
     */
    fun loginByVerifyCode(telPhone: String, code: String, callback: BindPhoneCallback)
}
