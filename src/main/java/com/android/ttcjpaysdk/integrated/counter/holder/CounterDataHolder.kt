package com.android.ttcjpaysdk.integrated.counter.holder

import com.android.ttcjpaysdk.base.PayConfig
import com.android.ttcjpaysdk.integrated.counter.data.CheckoutResponseBean
import com.android.ttcjpaysdk.integrated.counter.data.CounterResponse

/**
 * The counter's data: the checkout response of the trade that the counter created, and the
 * confirm response of the method that was paid with.
 */
object CounterDataHolder {
    @JvmStatic
    var checkoutResponse: CheckoutResponseBean? = null

    @JvmStatic
    var counterResponse: CounterResponse? = null

    /** The counter's title that the merchant set (PayConfig), or null for the default. */
    @JvmStatic
    fun getTitle(): String? = PayConfig.getInstance().getTitleText()
}
