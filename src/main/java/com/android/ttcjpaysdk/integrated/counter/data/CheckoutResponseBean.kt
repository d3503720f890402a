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
    /** The income (earnings) that can pay, in cents, and the balance. */
    @JvmField
    var incomeAmount = 0L
    @JvmField
    var balancePayInfo = BalanceInfo()

    fun getIncomeAmount(): Long = incomeAmount

    /** The pay types that the counter shows: those that can pay (status 1). */
    fun getPayItemsShowNum(): Int = data.paytype_items.count { it.status == 1 }

    class CheckoutData : JsonObject2 {
        @JvmField
        var cashdesk_show_conf = ShowConf()
        @JvmField
        var trade_info = TradeInfo()
        @JvmField
        var paytype_items = ArrayList<PayTypeItem>()
        /** The ptcode chosen first; empty for the first available. */
        @JvmField
        var default_ptcode = ""
        /** The order of the pay types; empty for the order of paytype_items. */
        @JvmField
        var sorted_ptcodes = ArrayList<String>()
    }

    class TradeInfo : JsonObject2 {
        /** In cents. */
        @JvmField
        var amount = 0L
        @JvmField
        var trade_name = ""
        @JvmField
        var trade_no = ""
    }

    /** Colours as "#RRGGBB"; empty for the views' defaults. */
    class Theme : JsonObject2 {
        @JvmField
        var amount_color = ""
        @JvmField
        var trade_name_color = ""
        @JvmField
        var pay_type_msg_color = ""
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
        @JvmField
        var theme = Theme()
        /** The confirm button's label; empty for the default. */
        @JvmField
        var confirm_btn_desc = ""
    }
}
