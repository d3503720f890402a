/*
 * One entry of SubPayTypeSumInfo.sub_pay_type_info_list: sub_pay_type names its kind, and
 * pay_type_data holds its card details. Strings default to empty, both flags to false, and
 * pay_type_data to an empty PayTypeData.
 */
package com.android.ttcjpaysdk.integrated.counter.data

import com.android.ttcjpaysdk.base.json.JsonObject2

/**
 * A sub pay type (sub_pay_type: bank_card, credit_pay, balance, new_bank_card).
 */
class SubPayTypeInfo : JsonObject2 {
    @JvmField
    var index = ""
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
    var msg = ""
    @JvmField
    var sub_pay_type = ""
    @JvmField
    var home_page_show = false
    @JvmField
    var choose = false
    @JvmField
    var pay_type_data = PayTypeData()
}
