package com.android.ttcjpaysdk.integrated.counter.data

import com.android.ttcjpaysdk.base.json.JsonObject2

/**
 * The bytepay channels (pay_channels: quickpay, balance), the bound cards and balance, and the sub pay types of the newer counter.
 */
class PayTypeInfo : JsonObject2 {
    @JvmField
    var pay_channels = ArrayList<String>()
    @JvmField
    var balance = BalanceInfo()
    @JvmField
    var quick_pay = QuickPayInfo()
    @JvmField
    var sub_pay_type_sum_info = SubPayTypeSumInfo()
}
