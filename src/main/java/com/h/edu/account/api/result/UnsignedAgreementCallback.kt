/*
 * Callback for the unsigned agreement query, returning a list of UserAgreementInfo or a Failure
 * from the companion factories.
 */
package com.h.edu.account.api.result

import com.h.edu.account.api.model.UserAgreementInfo

/**
 * 用户用户协议列表的回调
 *
 */
interface UnsignedAgreementCallback : ResultCallback<List<UserAgreementInfo>, UnsignedAgreementCallback.Failure> {
    class Failure private constructor(private val eCode: Int, private val eMsg: String, private val throwable: Throwable? = null) : AccountError(eCode, eMsg) {

        override fun getErrorCode() = eCode

        override fun getErrorMessage() = eMsg

        fun getThrowable() = throwable

        companion object {
            fun fromThrowable(e: Throwable?) = Failure(-1, e?.message ?: "", e)

            /**
             * Code 99 marks the not-logged-in case; fromThrowable instead uses -1 and keeps the
             * exception for getThrowable.
             */
            fun notLogin() = Failure(99, "not login")
        }

    }
}
