package com.android.ttcjpaysdk.ttcjpayapi

/** The host's listener: the payment's result and the SDK's tracking events. */
interface TTCJPayObserver {
    fun onPayCallback(result: TTCJPayResult?)
    fun onEvent(event: String, params: Map<String, String>)
}
