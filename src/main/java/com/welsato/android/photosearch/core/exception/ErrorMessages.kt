/*
 * Turns any throwable into one of three fixed user-facing retry messages, checking timeout before
 * network errors.
 */
package com.welsato.android.photosearch.core.exception

import java.util.concurrent.TimeoutException

object ErrorMessages {
    fun toUserMessage(throwable: Throwable): String {
        return when (throwable) {
            is TimeoutException -> "连接超时，请重试"
            is NetworkException -> "网络异常，请重试"
            else -> "未知错误，请重试"
        }
    }
}
