/*
 * Callback for logout, carrying a PassportInfo or a Failure; this Failure is open with a public
 * constructor, so callers can build or subclass it directly.
 */
package com.h.edu.account.api.result

import com.h.edu.account.api.model.PassportInfo

/**
 * Passport 登录的回调
 *
 *
 */
interface PassportCallback : ResultCallback<PassportInfo, PassportCallback.Failure> {
    open class Failure(private val eCode: Int, private val eMsg: String, private val throwable: Throwable? = null) : AccountError(eCode, eMsg) {

        override fun getErrorCode() = eCode

        override fun getErrorMessage() = eMsg

        companion object {
            /**
             * Code -1 marks a thrown exception; a null throwable or a null message gives an empty
             * message.
             */
            fun fromThrowable(e: Throwable?) = Failure(-1, e?.message ?: "", e)

            fun networkUnavailable() = Failure(100, "网络不可用")

            /**
             * passportError(7, null) gives code 101 and the message "passportErrorCode = 7,
             * passportErrorMessage = ".
             */
            fun passportError(code: Int, message: String?) = Failure(101, "passportErrorCode = ${code}, passportErrorMessage = ${message ?: ""}")
        }

    }
}
