package com.tt.miniapp.settings.helper

import android.content.Context
import com.bytedance.bdp.appbase.base.settings.BdpInternalSettingsUtil
import org.json.JSONObject

/**
 * Reads the framework's settings: the whole settings object, one setting's object, or a value
 * reached through a path of keys (each key by its toString). A missing value gives the default.
 */
object SettingsHelper2 {
    @JvmStatic
    fun getSettings(context: Context): JSONObject = BdpInternalSettingsUtil.getInstance().getSettings(context)

    /** The object that the path of keys leads to, or null when it leads to none. */
    @JvmStatic
    fun getJson(context: Context, vararg keys: Enum<*>?): JSONObject? {
        var json: JSONObject? = getSettings(context)
        for (key in keys) {
            json = json?.optJSONObject(key?.toString() ?: return null)
        }
        return json
    }

    /** The object under one key; an empty one when the settings have none. */
    @JvmStatic
    fun getSettingsJson(context: Context, key: Enum<*>): JSONObject = getJson(context, key) ?: JSONObject()

    /** Now, in milliseconds, for the settings' time ranges; the default when the clock gives none. */
    @JvmStatic
    fun getCurrentTime(context: Context, defaultValue: Long): Long = System.currentTimeMillis().takeIf { it > 0 } ?: defaultValue

    @JvmStatic
    fun getBoolean(context: Context, defaultValue: Boolean, vararg keys: Enum<*>?): Boolean {
        val (parent, last) = parentOf(context, keys) ?: return defaultValue
        return if (parent.has(last)) parent.optBoolean(last, defaultValue) else defaultValue
    }

    @JvmStatic
    fun getInt(context: Context, defaultValue: Int, vararg keys: Enum<*>?): Int {
        val (parent, last) = parentOf(context, keys) ?: return defaultValue
        return if (parent.has(last)) parent.optInt(last, defaultValue) else defaultValue
    }

    @JvmStatic
    fun getString(context: Context, defaultValue: String, vararg keys: Enum<*>?): String {
        val (parent, last) = parentOf(context, keys) ?: return defaultValue
        return if (parent.has(last)) parent.optString(last, defaultValue) else defaultValue
    }

    /** The strings of the array that the path of keys leads to; empty when it leads to none. */
    @JvmStatic
    fun getStringList(context: Context, vararg keys: Enum<*>?): List<String> {
        val (parent, last) = parentOf(context, keys) ?: return emptyList()
        val array = parent.optJSONArray(last) ?: return emptyList()
        return (0 until array.length()).mapNotNull { array.optString(it, null) }
    }

    /** The object holding the path's last key, and that key; null for an empty or broken path. */
    private fun parentOf(context: Context, keys: Array<out Enum<*>?>): Pair<JSONObject, String>? {
        if (keys.isEmpty()) return null
        val last = keys.last()?.toString() ?: return null
        val parent = getJson(context, *keys.copyOfRange(0, keys.size - 1)) ?: return null
        return parent to last
    }
}
