/*
 * Callback for signing one agreement, returning the signed UserAgreementInfo or a Failure that may
 * also keep the exception behind it.
 */
package com.h.edu.account.api.result

import com.h.edu.account.api.model.UserAgreementInfo

/**
 * 用户用户协议的回调
 *
 *
 */
interface SignAgreementCallback : ResultCallback<UserAgreementInfo, SignAgreementCallback.Failure> {
    class Failure private constructor(private val eCode: Int, private val eMsg: String, private val throwable: Throwable? = null) : AccountError(eCode, eMsg) {

        override fun getErrorCode() = eCode

        override fun getErrorMessage() = eMsg

        fun getThrowable() = throwable

        companion object {
            /**
             * Code -1 marks a caught exception, which stays readable through getThrowable.
             */
            fun fromThrowable(e: Throwable?) = Failure(-1, e?.message ?: "", e)

            fun networkUnavailable() = Failure(100, "网络不可用")

            /**
             * The code is interpolated as is, so a null code prints as "null" while a null message
             * prints as empty text.
             */
            fun internalError(internalErrorCode: Int?, internalErrorMessage: String?) = Failure(101, "internalErrorCode = ${internalErrorCode}, internalErrorMessage = ${internalErrorMessage ?: ""}")

        }

    }

}
