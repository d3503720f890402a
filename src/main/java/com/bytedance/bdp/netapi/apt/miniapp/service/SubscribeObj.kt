/*
 * Builds a subscription request body from a list of entries and a required extra string. Each
 * entry is serialized by its own toJSON, and the results are collected into one array. Validation
 * of the body looks only at extra.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SubscribeObj(@JvmField val subscriptions: List<SubscriptionsObj>, @JvmField val extra: String) {
    @Throws(JSONException::class)
    fun toJSON(): JSONObject {
        val _dataJson_ = JSONObject()
        // Entries keep their list order in the array, and an empty list gives an empty array.
        _dataJson_.put("subscriptions", JSONArray().also { array ->
            subscriptions.forEach {
                array.put(it.toJSON())
            }
        })
        _dataJson_.put("extra", extra)
        return _dataJson_
    }

    /**
     * Returns "extra is empty!" for an empty extra and null otherwise; the entries are not
     * inspected.
     */
    fun paramErrMsg(): String? {
        if (extra.isEmpty()) {
            return "extra is empty!"
        }
        return null
    }

    /**
     * Both fields are optional and start as null, so an entry is filled by setting properties
     * after construction.
     */
    class SubscriptionsObj() {
        @JvmField
        var tplid: String? = null
        @JvmField
        var action: Long? = null

        @Throws(JSONException::class)
        fun toJSON(): JSONObject {
            val _dataJson_ = JSONObject()
            // Null fields are left out of the object, so an entry with only tplid set serializes
            // with a tpl_id key and no action key.
            tplid?.let {
                _dataJson_.put("tpl_id", it)
            }
            action?.let {
                _dataJson_.put("action", it)
            }
            return _dataJson_
        }

        fun paramErrMsg(): String? {
            return null
        }
    }
}
