package com.android.ttcjpaysdk.integrated.counter.common

import com.android.ttcjpaysdk.integrated.counter.data.CheckoutResponseBean

/**
 * Data shared by the counter's steps: the checkout response of the current trade.
 */
object ShareData {
    @JvmStatic
    var checkoutResponseBean = CheckoutResponseBean()
}
