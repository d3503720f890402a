package com.android.ttcjpaysdk.base.json

import com.google.gson.Gson
import org.json.JSONObject

/**
 * Models to JSON by their field names.
 */
object JsonUtils2 {
    @JvmStatic
    fun toJson(model: Any?): JSONObject = if (model == null) JSONObject() else JSONObject(Gson().toJson(model))
}
