/*
 * Single callback that delivers a follow outcome as an error code and a message.
 */
package com.bytedance.bdp.appbase.service.protocol.hostRelated.callback

interface FollowResult {
    fun callBackResult(errorCode: Int, errMsg: String)
}
