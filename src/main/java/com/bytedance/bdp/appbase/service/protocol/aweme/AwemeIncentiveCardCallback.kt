package com.bytedance.bdp.appbase.service.protocol.aweme

/**
 * The outcome of the incentive card: success, or a code (-7 not logged in, -6 not supported, any
 * other a failure with its message).
 */
interface AwemeIncentiveCardCallback {
    fun onSuccess()
    fun onFailure(code: Int, msg: String?)
}
