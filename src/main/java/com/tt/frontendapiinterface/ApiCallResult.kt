package com.tt.frontendapiinterface

import org.json.JSONObject

/**
 * An API call's answer to the script: `errMsg` is "<api>:ok" or "<api>:fail <reason>", with the
 * error code of a failure and the data of a success beside it.
 */
class ApiCallResult private constructor(private val json: JSONObject) {

    override fun toString(): String = json.toString()

    class Builder private constructor(api: String, ok: Boolean, reason: String?) {
        private val json = JSONObject().put("errMsg", if (ok) "$api:ok" else "$api:fail $reason")

        fun build(): ApiCallResult = ApiCallResult(json)

        override fun toString(): String = json.toString()

        companion object {
            @JvmStatic
            fun createOk(api: String): Builder = Builder(api, true, null)

            @JvmStatic
            fun createOkWithData(api: String, data: JSONObject): Builder = Builder(api, true, null).apply {
                data.keys().forEach { json.put(it, data.get(it)) }
            }

            @JvmStatic
            fun createFail(api: String, reason: String?, errorCode: Int): Builder =
                Builder(api, false, reason).apply { json.put("errCode", errorCode) }
        }
    }
}
