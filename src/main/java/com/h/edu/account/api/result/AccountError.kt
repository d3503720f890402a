package com.h.edu.account.api.result

/**
 * 错误类型
 *
 * @constructor Create Error
 */
open class AccountError(private val eCode: Int, private val eMsg: String) {
    /**
     * Get error code
     */
    open fun getErrorCode() = eCode

    /**
     * Get error message
     */
    open fun getErrorMessage() = eMsg

    /**
     * The empty companion lets extension functions be called as AccountError.name().
     */
    companion object

}
