/*
 * Holds the balance channel's display texts and its amount, as PayTypeInfo.balance and
 * CheckoutResponseBean.balancePayInfo carry it. Strings default to empty and balance_amount to 0.
 */
package com.android.ttcjpaysdk.integrated.counter.data

import com.android.ttcjpaysdk.base.json.JsonObject2

/**
 * The balance channel.
 */
class BalanceInfo : JsonObject2 {
    @JvmField
    var icon_url = ""
    @JvmField
    var status = ""
    @JvmField
    var title = ""
    @JvmField
    var sub_title = ""
    @JvmField
    var mark = ""
    @JvmField
    var need_pwd = ""
    @JvmField
    var mobile_mask = ""
    /**
     * The tt_ fields sit beside the plain ones and share their names with PaymentMethodInfo's tt_
     * fields.
     */
    @JvmField
    var tt_mark = ""
    @JvmField
    var tt_title = ""
    @JvmField
    var tt_sub_title = ""
    @JvmField
    var tt_icon_url = ""
    @JvmField
    var balance_amount = 0L
}
