/*
 * Maps a throwable to a user-facing message by its type, checking timeouts, socket errors, unknown
 * hosts, client runtime errors, JSON parsing errors, database constraint errors and ApiException.
 */
package com.welsato.parent.module.basebiz.rx.exception

import android.database.sqlite.SQLiteConstraintException

import com.google.gson.JsonParseException
import com.welsato.common.utils.NetworkUtils

import java.net.NoRouteToHostException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

object ErrorMessageMapper {
    fun resolveMessage(e: Throwable): String {
        // Branches are tried top to bottom, so the first matching type wins; an unmatched error
        // gets a service-error or network-error text depending on connectivity at that moment.
        return when (e) {
            is SocketTimeoutException, is TimeoutException -> "连接超时"
            is NoRouteToHostException, is SocketException -> "网络异常，请重试"
            is SocketTimeoutException -> "连接超时"
            is UnknownHostException -> "请检查网络设置"
            is ArithmeticException, is NullPointerException -> "客户端异常"
            is JsonParseException -> "数据解析异常"
            is SQLiteConstraintException -> "数据库异常"
            is ApiException -> e.message ?: ""
            else -> if (NetworkUtils.isNetworkAvailable()) "服务异常，请重试" else "网络异常，请重试"
        }
    }
}
