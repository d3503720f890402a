package com.android.ttcjpaysdk.ttcjpayapi

/**
 * Told how a payment opened from outside (CJPayOuterCounterActivity) ended.
 */
interface CJOuterPayCallback {
    enum class TTCJOuterPayResult { CJ_PAY_PARAMS_ERROR, CJ_PAY_CREATE_FAILED, CJ_PAY_PROCESS_FINISH }

    fun onPayResult(result: TTCJOuterPayResult)
}
