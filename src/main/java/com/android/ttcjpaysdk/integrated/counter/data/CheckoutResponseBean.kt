package com.android.ttcjpaysdk.integrated.counter.data

import com.android.ttcjpaysdk.base.json.JsonObject2

/**
 * The trade-create (checkout) response: its code and message, and the counter's data.
 */
class CheckoutResponseBean : JsonObject2 {
    @JvmField
    var code = ""
    @JvmField
    var msg = ""
    @JvmField
    var data = CheckoutData()
    /** The combination of an income-pay order, sent back with its confirm request. */
    @JvmField
    var incomePayType = ""
    @JvmField
    var isHasIncomePay = false

    class CheckoutData : JsonObject2 {
        @JvmField
        var cashdesk_show_conf = ShowConf()
    }

    class ShowConf : JsonObject2 {
        /** The message shown above the half-screen counter. */
        @JvmField
        var half_screen_upper_msg = ""
        @JvmField
        var show_style = 0
        /** Seconds left to pay the order; 0 for no count-down. */
        @JvmField
        var left_time_s = 0L
        @JvmField
        var whether_show_left_time = false
    }
}
