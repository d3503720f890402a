/*
 * A sub pay type's card, phone and voucher data, held in SubPayTypeInfo.pay_type_data. Its bank
 * fields are named bank_name and bank_code, where BankCard uses front_bank_code_name and
 * front_bank_code.
 */
package com.android.ttcjpaysdk.integrated.counter.data

import com.android.ttcjpaysdk.base.json.JsonObject2

/**
 * A sub pay type's card, voucher and phone data.
 */
class PayTypeData : JsonObject2 {
    @JvmField
    var card_no = ""
    @JvmField
    var mobile_mask = ""
    @JvmField
    var voucher_info = VoucherInfo()
    @JvmField
    var bank_card_id = ""
    @JvmField
    var card_level = 0
    @JvmField
    var bank_name = ""
    @JvmField
    var bank_code = ""
    @JvmField
    var card_no_mask = ""
}
