package com.android.ttcjpaysdk.integrated.counter.store

import com.android.ttcjpaysdk.integrated.counter.data.CheckoutResponseBean

/**
 * The counter's checkout response and title as the QR-code counter view reads them: the ones
 * that holder.CounterDataHolder keeps.
 */
object CounterDataHolder {
    @JvmStatic
    val checkoutResponse: CheckoutResponseBean?
        get() = com.android.ttcjpaysdk.integrated.counter.holder.CounterDataHolder.checkoutResponse

    @JvmStatic
    val title: String?
        get() = com.android.ttcjpaysdk.integrated.counter.holder.CounterDataHolder.getTitle()
}
