package com.bytedance.bdp.appbase.chain

/**
 * Keys of values that steps leave in a flow for later steps ([Flow.put] / [Flow.get]).
 */
object CnKey {
    const val FAIL_MSG = "cn_fail_msg"
    const val FAIL_EXCEPTION = "cn_fail_exception"
}
