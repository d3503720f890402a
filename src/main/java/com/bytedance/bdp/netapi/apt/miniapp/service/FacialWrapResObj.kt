/*
 * Holds the fields of a request body, validates its two required strings and serializes them into
 * a JSON object with snake_case keys.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import org.json.JSONException
import org.json.JSONObject

class FacialWrapResObj(
    @JvmField
val errorcode: String,
@JvmField
val cancel: String) {

    @JvmField
var reqordernumber: String? = null

    @JvmField
var verifysdkversion: String? = null

    @Throws(JSONException::class)
    fun toJSON(): JSONObject {
        return JSONObject().apply {
            put("error_code",errorcode)
            
// Optional fields are written only when non-null, so an unset value leaves its key out of the JSON
// entirely.
reqordernumber?.run {
    put("req_order_number",this)
}

verifysdkversion?.run {
    put("verify_sdk_version",this)
}

            put("cancel",cancel)
            
        }
    }
    fun paramErrMsg(): String? {
        if (errorcode.isEmpty()) {
            return "errorcode is empty!"
        }
        if (cancel.isEmpty()) {
            return "cancel is empty!"
        }
        
        return null
    }
}
