/*
 * In-process store that keeps values in a SparseArray keyed by id. Reads go through
 * PropertyValueFormatter, so absent or differently typed entries return defaults instead of
 * failing.
 */
package com.bytedance.hproperties

import android.util.SparseArray

class SparseArrayStore : PropertyStore {
    private val values = SparseArray<Any>()

    override fun getString(id: Int): String {
        return PropertyValueFormatter.asString(values[id])
    }

    override fun getBoolean(id: Int): Boolean {
        return PropertyValueFormatter.asBoolean(values[id])
    }

    override fun getInt(id: Int): Int {
        return PropertyValueFormatter.asInt(values[id])
    }

    override fun put(id: Int, value: Any) {
        // Accepts the same three types as the AIDL setters. A second put to an id replaces the
        // earlier value, even one of another type.
        when (value) {
            is String -> values.put(id, value)
            is Boolean -> values.put(id, value)
            is Int -> values.put(id, value)
            else -> throw IllegalAccessError("not support $value type save yet")
        }
    }
}
