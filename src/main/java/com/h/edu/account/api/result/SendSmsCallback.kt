/*
 * Callback for sending an SMS code, delivering SmsCodeInfo or a Failure made only by its companion
 * factories.
 */
package com.h.edu.account.api.result

import com.h.edu.account.api.model.SmsCodeInfo

/**
 * 发送短信验证码的回调
 *
 */
interface SendSmsCallback : ResultCallback<SmsCodeInfo, SendSmsCallback.Failure> {

    class Failure private constructor(private val eCode: Int, private val eMsg: String) : AccountError(eCode, eMsg) {

        override fun getErrorCode() = eCode

        override fun getErrorMessage() = eMsg

        companion object {
            fun networkUnavailable() = Failure(100, "网络不可用")

            /**
             * A null server message becomes an empty string under code 101.
             */
            fun serverError(message: String?) = Failure(101, message ?: "")

            /**
             * Code 104 matches the same case in BindPhoneCallback.Failure.
             */
            fun invalidPhoneNumber() = Failure(104, "手机号码非法")
        }

    }

}
