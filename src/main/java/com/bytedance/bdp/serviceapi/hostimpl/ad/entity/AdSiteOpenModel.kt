package com.bytedance.bdp.serviceapi.hostimpl.ad.entity

import org.json.JSONObject

/**
 * An ad's land page to open: by a schema of the given type, or (with no type) from the ad's data.
 */
class AdSiteOpenModel(
    @JvmField val type: String?,
    @JvmField val schema: String?,
    @JvmField val dataJson: JSONObject?
) {
    /** A parameter that failed its check: missing when required, else of the wrong type. */
    class ParamCheckModel(@JvmField val name: String, @JvmField val type: Class<*>, @JvmField val required: Boolean)

    companion object {
        private val PARAMS = listOf("type" to String::class.java, "schema" to String::class.java, "data" to JSONObject::class.java)

        /** The first parameter that is present with another type, or null when all pass. */
        @JvmStatic
        fun checkParams(params: JSONObject): ParamCheckModel? {
            for ((name, type) in PARAMS) {
                val value = params.opt(name)
                if (value != null && value != JSONObject.NULL && !type.isInstance(value)) {
                    return ParamCheckModel(name, type, false)
                }
            }
            return null
        }

        @JvmStatic
        fun fromJson(params: JSONObject): AdSiteOpenModel =
            AdSiteOpenModel(params.optString("type"), params.optString("schema"), params.optJSONObject("data"))
    }
}
