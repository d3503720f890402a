/*
 * Callback for the phone info query, delivering a PhoneInfo or a Failure that can only come from
 * the three companion factories, codes 100 to 102.
 */
package com.h.edu.account.api.result

import com.h.edu.account.api.model.PhoneInfo

/**
 * 用户手机信息查询回调
 *
 */
interface PhoneInfoCallback : ResultCallback<PhoneInfo, PhoneInfoCallback.Failure> {
    /**
     * 查询用户手机信息失败时的错误类型
     *
     * @param eCode 错误码
     * @param eMsg  错误信息
     */
    class Failure private constructor(private val eCode: Int, private val eMsg: String) : AccountError(eCode, eMsg) {

        override fun getErrorCode() = eCode

        override fun getErrorMessage() = eMsg

        companion object {
            fun networkUnavailable() = Failure(100, "网络不可用")

            /**
             * Both parts fall back to empty text, so internalError("E1", null) gives code 101 with
             * "internalErrorCode = E1, internalErrorMessage = ".
             */
            fun internalError(internalErrorCode: String?, internalErrorMessage: String?) = Failure(101, "internalErrorCode = ${internalErrorCode ?: ""}, internalErrorMessage = ${internalErrorMessage ?: ""}")

            fun incompleteResponse() = Failure(102, "返回信息不完整")
        }

    }
}
