package com.android.ttcjpaysdk.integrated.counter.provider

import com.android.ttcjpaysdk.integrated.counter.data.PayTypeItemInfo

/**
 * The counter's bytepay details as the bytepay row reads them: holder.CounterDataHolder's.
 */
object CounterDataHolder {
    @JvmStatic
    fun getInstance(): PayTypeItemInfo = com.android.ttcjpaysdk.integrated.counter.holder.CounterDataHolder.getPayTypeItem()
}
