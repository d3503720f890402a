package com.android.ttcjpaysdk.integrated.counter.data

import com.android.ttcjpaysdk.base.json.JsonObject2

/**
 * The trade-query response: its code and message, and the trade's status.
 */
class TradeQueryBean : JsonObject2 {
    @JvmField
    var code = ""
    @JvmField
    var msg = ""
    @JvmField
    var data = QueryData()

    class QueryData : JsonObject2 {
        @JvmField
        var trade_info = TradeStatus()
    }

    class TradeStatus : JsonObject2 {
        /** "SUCCESS", "FAIL", "TIMEOUT", or a state that is not final yet. */
        @JvmField
        var status = ""
    }
}
