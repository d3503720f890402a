/*
 * One bound card as QuickPayInfo.cards lists it. PaymentMethodInfo keeps such a card whole in its
 * card field and has fields of the same names for the row. Strings default to empty, card_level to
 * 0, and user_agreement and voucher_info to new empty objects.
 */
package com.android.ttcjpaysdk.integrated.counter.data

import com.android.ttcjpaysdk.base.json.JsonObject2

/**
 * A bound bank card.
 */
class BankCard : JsonObject2 {
    @JvmField
    var icon_url = ""
    @JvmField
    var bank_card_id = ""
    @JvmField
    var card_level = 0
    @JvmField
    var status = ""
    @JvmField
    var front_bank_code_name = ""
    @JvmField
    var card_type_name = ""
    @JvmField
    var front_bank_code = ""
    @JvmField
    var card_no_mask = ""
    @JvmField
    var msg = ""
    @JvmField
    var card_no = ""
    @JvmField
    var need_pwd = ""
    @JvmField
    var need_send_sms = ""
    @JvmField
    var mobile_mask = ""
    @JvmField
    var mark = ""
    @JvmField
    var user_agreement = ArrayList<String>()
    @JvmField
    var voucher_info = VoucherInfo()
}
