package com.android.ttcjpaysdk.integrated.counter.common

import com.android.ttcjpaysdk.integrated.counter.data.CheckoutResponseBean

/**
 * The counter's checkout response as the count-down and the QR-code page read it: the one that
 * holder.CounterDataHolder keeps.
 */
object CounterDataHolder {
    @JvmStatic
    val instance: CheckoutResponseBean?
        get() = com.android.ttcjpaysdk.integrated.counter.holder.CounterDataHolder.checkoutResponse
}
