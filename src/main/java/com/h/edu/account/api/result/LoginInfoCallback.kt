/*
 * Callback for one-key login, delivering a LoginInfo or a Failure whose code comes from the
 * companion factory that built it.
 */
package com.h.edu.account.api.result

import com.h.edu.account.api.model.LoginInfo

/**
 * 用户Login信息查询回调
 *
 */
interface LoginInfoCallback : ResultCallback<LoginInfo, LoginInfoCallback.Failure> {
    /**
     * 查询用户LoginInfo失败时的错误类型
     */
    class Failure private constructor(private val eCode: Int, private val eMsg: String) : AccountError(eCode, eMsg) {

        override fun getErrorCode() = eCode

        override fun getErrorMessage() = eMsg

        companion object {
            fun networkUnavailable() = Failure(100, "网络不可用")

            /**
             * Either null part prints as empty text, so internalError(null, "x") gives code 101
             * with the message "internalErrorCode = , internalErrorMessage = x".
             */
            fun internalError(internalErrorCode: String?, internalErrorMessage: String?) = Failure(101, "internalErrorCode = ${internalErrorCode ?: ""}, internalErrorMessage = ${internalErrorMessage ?: ""}")

            fun incompleteResponse() = Failure(102, "返回信息不完整")

            fun withMessage(internalErrorMessage: String) = Failure(103, internalErrorMessage)
        }

    }
}
