/*
 * Callback for phone binding and code login, delivering a LoginInfo on success or a Failure whose
 * numeric code is fixed by the factory that made it.
 */
package com.h.edu.account.api.result

import com.h.edu.account.api.model.LoginInfo

/**
 * 绑定手机号的回调
 *
 */
interface BindPhoneCallback : ResultCallback<LoginInfo, BindPhoneCallback.Failure> {
    /**
     * The constructor is private, so each failure comes from a companion factory with one of the
     * codes 100 to 104.
     */
    class Failure private constructor(private val eCode: Int, private val eMsg: String) : AccountError(eCode, eMsg) {

        override fun getErrorCode() = eCode

        override fun getErrorMessage() = eMsg

        companion object {
            fun networkUnavailable() = Failure(100, "网络不可用")

            /**
             * A null message becomes an empty string under code 101.
             */
            fun serverError(code: Int, message: String?) = Failure(101, message ?: "")

            fun incompleteResponse() = Failure(102, "返回信息不完整")

            fun withMessage(internalErrorMessage: String) = Failure(103, internalErrorMessage)

            fun invalidPhoneNumber() = Failure(104, "手机号码非法")

        }

    }
}
