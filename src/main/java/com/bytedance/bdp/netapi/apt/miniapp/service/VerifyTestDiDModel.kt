/*
 * Parses a response whose err_no and err_tips sit at the top level and whose data object carries a
 * single debug_ok flag. The outer parseModel builds DataModel first, so a missing data object or
 * flag throws before any model exists.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import org.json.JSONObject

class VerifyTestDiDModel(
    /**
     * 状态码
     */
    @JvmField
    val errno: Long,

    @JvmField
    val data: DataModel,

    @JvmField
    val _rawJson_: JSONObject,
) {
    /**
     * 错误信息
     */
    @JvmField
    var errtips: String? = null

    companion object {
        @JvmStatic
        fun parseModel(json: JSONObject): VerifyTestDiDModel {
            val errno = json.getLong("err_no")
            val data = DataModel.parseModel(json.getJSONObject("data"))
            return VerifyTestDiDModel(
                errno = (errno),
                data = (data),
                _rawJson_ = json,
            ).also {
                it.errtips = json.optString("err_tips", null)
            }
        }
    }

    class DataModel(
        @JvmField
        val debugok: Boolean,

        @JvmField
        val _rawJson_: JSONObject,
    ) {
        companion object {
            @JvmStatic
            fun parseModel(json: JSONObject): DataModel {
                // getBoolean throws if debug_ok is missing or cannot be read as a boolean, so
                // there is no default.
                val debugok = json.getBoolean("debug_ok")
                return DataModel(
                    debugok = (debugok),
                    _rawJson_ = json,
                )
            }
        }
    }
}
