package com.android.ttcjpaysdk.integrated.counter.holder

import com.android.ttcjpaysdk.integrated.counter.data.CheckoutResponseBean

/**
 * The counter's data: the checkout response of the trade that the counter created.
 */
object CounterDataHolder {
    @JvmStatic
    var checkoutResponse: CheckoutResponseBean? = null
}
