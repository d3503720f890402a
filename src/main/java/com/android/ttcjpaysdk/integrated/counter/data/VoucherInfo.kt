/*
 * A list of vouchers with one label for them. BankCard, PayTypeData, PaymentMethodInfo,
 * SubPayTypeSumInfo and QuickPayInfo's promotion each hold one.
 */
package com.android.ttcjpaysdk.integrated.counter.data

import com.android.ttcjpaysdk.base.json.JsonObject2

/**
 * A method's vouchers and their label.
 */
class VoucherInfo : JsonObject2 {
    @JvmField
    var vouchers = ArrayList<VoucherItem>()
    @JvmField
    var vouchers_label = ""

    /** One voucher. */
    class VoucherItem : JsonObject2 {
        @JvmField
        var voucher_no = ""
        @JvmField
        var voucher_type = ""
        @JvmField
        var label = ""
        /**
         * A Long that stays 0 when unset.
         */
        @JvmField
        var reduce_amount = 0L
    }
}
