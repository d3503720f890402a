/*
 * Contract for property storage keyed by integer id, read back as a string, a boolean or an int.
 */
package com.bytedance.hproperties

interface PropertyStore {
    fun getString(id: Int): String
    fun getBoolean(id: Int): Boolean
    fun getInt(id: Int): Int
    fun put(id: Int, value: Any)
}
