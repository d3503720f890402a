package com.android.ttcjpaysdk.integrated.counter.data

import com.android.ttcjpaysdk.base.json.JsonObject2

/**
 * The trade-confirm response: its code and message.
 */
class CounterResponse : JsonObject2 {
    @JvmField
    var code = ""
    @JvmField
    var msg = ""
}
