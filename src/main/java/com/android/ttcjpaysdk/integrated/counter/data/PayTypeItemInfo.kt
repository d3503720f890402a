package com.android.ttcjpaysdk.integrated.counter.data

import com.android.ttcjpaysdk.base.json.JsonObject2

/**
 * The bytepay pay type's details: its channels, the user, the promotion.
 */
class PayTypeItemInfo : JsonObject2 {
    @JvmField
    var paytype_info = PayTypeInfo()
    @JvmField
    var user_info = UserInfo()
    @JvmField
    var promotion_process: Any? = null
}
