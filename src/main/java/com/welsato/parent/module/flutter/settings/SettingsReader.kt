/*
 * Read-only settings lookups by key, with typed getters and a whole snapshot as a map.
 */
package com.welsato.parent.module.flutter.settings

import org.json.JSONException

interface SettingsReader {

    fun getBoolean(key: String): Boolean

    fun getDouble(key: String): Double

    fun getLong(key: String): Long?

    fun getString(key: String): String?

    fun getMap(key: String): Map<*, *>?

    @Throws(JSONException::class)
    fun getList(key: String): List<*>?

    fun getAllSettings(): HashMap<String, Any?>

}
