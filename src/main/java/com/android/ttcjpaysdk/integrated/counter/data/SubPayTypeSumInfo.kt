package com.android.ttcjpaysdk.integrated.counter.data

import com.android.ttcjpaysdk.base.json.JsonObject2

/**
 * The sub pay types of the newer counter.
 */
class SubPayTypeSumInfo : JsonObject2 {
    @JvmField
    var sub_pay_type_info_list = ArrayList<SubPayTypeInfo>()
    /** The vouchers of the whole group, and the lines that tell of them. */
    @JvmField
    var voucher_info = VoucherInfo()
    @JvmField
    var voucher_msg_list = ArrayList<String>()
}
