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
}
