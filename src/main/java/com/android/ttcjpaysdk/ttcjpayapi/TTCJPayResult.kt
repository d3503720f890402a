package com.android.ttcjpaysdk.ttcjpayapi

/**
 * A payment's result code (0 paid, 104 cancelled, ...) and the extra info handed back with it.
 */
class TTCJPayResult {
    var code: Int = 104
        private set
    var callBackInfo: Map<String, String>? = null
        private set

    fun setCode(code: Int): TTCJPayResult {
        this.code = code
        return this
    }

    fun setCallBackInfo(info: Map<String, String>?): TTCJPayResult {
        callBackInfo = info
        return this
    }
}
