package com.android.ttcjpaysdk.integrated.counter.holder

import com.android.ttcjpaysdk.base.PayConfig
import com.android.ttcjpaysdk.integrated.counter.common.ShareData
import com.android.ttcjpaysdk.integrated.counter.data.CheckoutResponseBean
import com.android.ttcjpaysdk.integrated.counter.data.CounterResponse
import com.android.ttcjpaysdk.integrated.counter.data.PayTypeItemInfo
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo

/**
 * The counter's data: the checkout response of the trade that the counter created, the confirm
 * response of the method that was paid with, and the method chosen in the list.
 */
object CounterDataHolder {
    /** Also what the other views of the counter's data read (common, model, ShareData). */
    @JvmStatic
    var checkoutResponse: CheckoutResponseBean? = null
        set(value) {
            field = value
            com.android.ttcjpaysdk.integrated.counter.common.CounterDataHolder.instance = value
            com.android.ttcjpaysdk.integrated.counter.common.CounterDataHolder.checkoutResponseBean = value
            com.android.ttcjpaysdk.integrated.counter.model.CounterDataHolder.counterResponse = value
            ShareData.checkoutResponseBean = value ?: CheckoutResponseBean()
        }

    @JvmStatic
    var counterResponse: CounterResponse? = null
        set(value) {
            field = value
            com.android.ttcjpaysdk.integrated.counter.common.CounterDataHolder.counterData = value
        }

    @JvmStatic
    val checkoutResponseBean: CheckoutResponseBean?
        get() = checkoutResponse

    /** The method that the user checked last. */
    @JvmStatic
    var checkedInfo = PaymentMethodInfo()

    /** The method that pays: the checked one. */
    @JvmStatic
    var selectedInfo = PaymentMethodInfo()

    /** The counter's title that the merchant set (PayConfig), or null for the default. */
    @JvmStatic
    fun getTitle(): String? = PayConfig.getInstance().getTitleText()

    /** The bytepay pay type's channels and sub pay types, or null when the trade offers none. */
    @JvmStatic
    fun getPayTypeItemInfo(): PayTypeItemInfo? =
        checkoutResponse?.data?.paytype_items?.firstOrNull { it.ptcode == "bytepay" }?.paytype_item

    @JvmStatic
    fun getPayTypeItem(): PayTypeItemInfo = getPayTypeItemInfo() ?: PayTypeItemInfo()

    @JvmStatic
    fun getResponseData(): PayTypeItemInfo? = getPayTypeItemInfo()

    @JvmStatic
    fun setCheckedPaymentMethod(info: PaymentMethodInfo) {
        checkedInfo = info
        selectedInfo = info
    }
}
