package com.android.ttcjpaysdk.integrated.counter.common

import com.android.ttcjpaysdk.integrated.counter.data.CheckoutResponseBean
import com.android.ttcjpaysdk.integrated.counter.data.CounterResponse

/**
 * The counter's checkout and confirm responses as the count-down and the QR-code page read them:
 * the ones that holder.CounterDataHolder keeps.
 */
object CounterDataHolder {
    @JvmStatic
    val instance: CheckoutResponseBean?
        get() = com.android.ttcjpaysdk.integrated.counter.holder.CounterDataHolder.checkoutResponse

    @JvmStatic
    val counterData: CounterResponse?
        get() = com.android.ttcjpaysdk.integrated.counter.holder.CounterDataHolder.counterResponse
}
