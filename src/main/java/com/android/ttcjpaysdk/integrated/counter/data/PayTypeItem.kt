package com.android.ttcjpaysdk.integrated.counter.data

import com.android.ttcjpaysdk.base.json.JsonObject2

/**
 * One pay type of the checkout response (ptcode: bytepay, wx, alipay, qrcode, cmb_net); bytepay carries its channels in paytype_item.
 */
class PayTypeItem : JsonObject2 {
    @JvmField
    var ptcode = ""
    @JvmField
    var status = 0
    @JvmField
    var icon_url = ""
    @JvmField
    var title = ""
    @JvmField
    var sub_title = ""
    @JvmField
    var mark = ""
    @JvmField
    var need_pwd = ""
    @JvmField
    var paytype_item = PayTypeItemInfo()
}
