package com.tt.miniapp.storage.kv

import android.content.Context
import android.content.SharedPreferences
import com.bytedance.bdp.appbase.BdpBaseApp
import org.json.JSONObject

/**
 * A mini-app's key-value storage: one preferences file per app id, each key holding its data and
 * the data's type. An item may take up to itemLimit bytes and all of an app's items up to
 * totalLimit bytes (key and data, UTF-8).
 */
class KeyValueStorage(
    private val namePrefix: String,
    private val itemLimit: Long,
    private val totalLimit: Long
) {
    private fun sp(appId: String?): SharedPreferences =
        BdpBaseApp.getApplication().getSharedPreferences(namePrefix + (appId ?: ""), Context.MODE_PRIVATE)

    private fun entry(appId: String?, key: String): JSONObject? {
        val raw = sp(appId).getString(key, null) ?: return null
        return try {
            JSONObject(raw)
        } catch (e: Exception) {
            null
        }
    }

    fun getValue(appId: String?, key: String): String? = entry(appId, key)?.optString(KEY_DATA, null)

    fun getType(appId: String?, key: String): String? = entry(appId, key)?.optString(KEY_TYPE, null)

    @Synchronized
    fun setValue(appId: String?, key: String, data: String, dataType: String): SetValueResult {
        val itemSize = sizeOf(key, data)
        if (itemSize > itemLimit) {
            return SetValueResult.ITEM_LIMIT
        }
        val previous = getValue(appId, key)
        val previousSize = if (previous == null) 0 else sizeOf(key, previous)
        if (getCurrentSize(appId) - previousSize + itemSize > totalLimit) {
            return SetValueResult.TOTAL_LIMIT
        }
        val value = JSONObject().put(KEY_DATA, data).put(KEY_TYPE, dataType).toString()
        return if (sp(appId).edit().putString(key, value).commit()) SetValueResult.OK else SetValueResult.FAIL
    }

    fun remove(appId: String?, key: String) {
        sp(appId).edit().remove(key).commit()
    }

    fun clear(appId: String?) {
        sp(appId).edit().clear().commit()
    }

    fun getKeys(appId: String?): List<String> = sp(appId).all.keys.toList()

    fun getCurrentSize(appId: String?): Long {
        var size = 0L
        for (key in getKeys(appId)) {
            size += sizeOf(key, getValue(appId, key) ?: "")
        }
        return size
    }

    fun getItemLimit(appId: String?): Long = itemLimit

    fun getTotalLimit(appId: String?): Long = totalLimit

    /**
     * Reads the app's file once, so that the first real call does not wait for the disk.
     */
    fun preload(appId: String) {
        sp(appId).all
    }

    private fun sizeOf(key: String, data: String): Long =
        (key.toByteArray(Charsets.UTF_8).size + data.toByteArray(Charsets.UTF_8).size).toLong()

    companion object {
        private const val KEY_DATA = "data"
        private const val KEY_TYPE = "dataType"
    }
}
