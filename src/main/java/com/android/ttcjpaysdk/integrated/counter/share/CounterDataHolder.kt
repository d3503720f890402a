package com.android.ttcjpaysdk.integrated.counter.share

import com.android.ttcjpaysdk.integrated.counter.common.ShareData
import com.android.ttcjpaysdk.integrated.counter.data.CheckoutResponseBean
import com.android.ttcjpaysdk.integrated.counter.data.PayTypeItemInfo
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo

/**
 * The counter's data as the pay-method helper reads it: the checkout response (ShareData), its
 * bytepay details and pay-type codes, and the chosen method (holder.CounterDataHolder).
 */
object CounterDataHolder {
    @JvmStatic
    val checkoutResponseBean: CheckoutResponseBean
        get() = ShareData.checkoutResponseBean

    @JvmStatic
    val payTypeCodes: List<String>?
        get() = com.android.ttcjpaysdk.integrated.counter.holder.CounterDataHolder.checkoutResponse
            ?.data?.paytype_items?.map { it.ptcode }

    @JvmStatic
    val selectedPaymentMethod: PaymentMethodInfo?
        get() = com.android.ttcjpaysdk.integrated.counter.holder.CounterDataHolder.selectedInfo

    @JvmStatic
    fun getCJPayPayTypeItemInfo(): PayTypeItemInfo =
        com.android.ttcjpaysdk.integrated.counter.holder.CounterDataHolder.getPayTypeItem()
}
