/*
 * Holds a response code, a message and a params JSON string, which getRequestParams turns into an
 * ordered string map.
 */
package com.android.ttcjpaysdk.integrated.counter.data

import android.text.TextUtils
import com.android.ttcjpaysdk.base.json.JsonObject2
import org.json.JSONObject

class CounterResponse2 : JsonObject2 {

    @JvmField
    var code = ""
    @JvmField
    var params = ""
    @JvmField
    var msg = ""

    fun getRequestParams(): Map<String, String>? {
        if (TextUtils.isEmpty(params)) {
            return null
        }

        // Malformed JSON throws; nested values become their JSON text through optString, kept in
        // keys() order.
        val paramsJson = JSONObject(params)
        val paramsMap = LinkedHashMap<String, String>()
        paramsJson.keys().forEach {
            val value = paramsJson.optString(it)
            paramsMap[it] = value
        }
        return paramsMap
    }
}
