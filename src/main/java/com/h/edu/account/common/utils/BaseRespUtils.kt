/*
 * Reads the error code and message from a possibly null base response, giving fixed fallbacks when
 * either is missing.
 */
package com.h.edu.account.common.utils

import com.taldatec.user.comm_base.proto.PB_Base

// 网络请求的一些错误处理等

object BaseRespUtils {
fun getErrorCode(resp: PB_Base.BaseResp?): Int {
    return resp?.error?.code ?: -101010
}

fun getErrorMessage(resp: PB_Base.BaseResp?): String {
    return resp?.error?.eMessage ?: "server did not return message"

}
}
