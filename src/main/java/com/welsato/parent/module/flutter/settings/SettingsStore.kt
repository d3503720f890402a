/*
 * Serves settings from SettingsManager merged with local A/B values, with typed lookups by
 * dot-separated path. App settings load lazily under the object's lock or are replaced when
 * SettingsManager calls a(). a() also drops the cached map and has SettingsHolder push the new
 * snapshot to Flutter. Local settings are read once from LocalAbSettings and overwrite app keys in
 * every merge. Each getter merges again on every call; only getAllSettings caches its result until
 * the next update.
 */
package com.welsato.parent.module.flutter.settings

import com.bytedance.news.common.settings.SettingsManager
import com.bytedance.news.common.settings.api.SettingsData
import com.bytedance.news.common.settings.c_2
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.thread.HSchedulers
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.parent.module.basebiz.setting.localsettings.LocalAbSettings
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class SettingsStore : SettingsReader, c_2 {

    @Volatile
    private var appSettings: JSONObject? = null

    @Volatile
    private var localSettings: JSONObject? = null

    /**
     * Read and written only inside synchronized(this); null means the map must be rebuilt.
     */
    private var settingsMap: java.util.HashMap<String, Any?>? = null

    override fun getBoolean(key: String): Boolean {
        val value = getValue(key)
        // A missing or non-Boolean value reads as false.
        return (value as? Boolean) ?: false
    }

    override fun getDouble(key: String): Double {
        // Integer JSON values are converted as well; other values read as 0.0.
        return when (val value = getValue(key)) {
            is Double -> value
            is Float -> value.toDouble()
            is Number -> value.toDouble()
            else -> 0.0
        }
    }

    override fun getLong(key: String): Long? {
        // Only Long and Int values convert; a missing key or a value such as 1.5 gives 0L, so this
        // never returns null.
        return when (val value = getValue(key)) {
            is Long -> value
            is Int -> value.toLong()
            else -> 0L
        }
    }

    override fun getString(key: String): String? {
        return getValue(key) as? String
    }

    @Throws(JSONException::class)
    override fun getList(key: String): List<*>? {
        return when (val value = getValue(key)) {
            is JSONArray -> {
                val list = arrayListOf<Any>()
                for (i in 0 until value.length()) {
                    // Elements are kept as JSONArray.get returns them, so nested objects stay
                    // JSONObject or JSONArray.
                    list.add(value.get(i))
                }
                list
            }
            else -> null
        }
    }

    override fun getMap(key: String): Map<*, *>? {
        return when (val value = getValue(key)) {
            is JSONObject -> {
                GsonUtils.getGson().fromJson(value.toString(), HashMap::class.java)
            }
            else -> null
        }
    }

    override fun getAllSettings(): HashMap<String, Any?> {
        synchronized(this) {
            // The cached map instance itself is returned, so all callers share it until a() clears
            // it.
            return this.settingsMap ?: convertSettingsToMap().also { this.settingsMap = it }
        }
    }

    override fun a(data: SettingsData) {
        synchronized(this) {
            // The JSON is copied through its text, so later changes to data's object do not reach
            // the store.
            this.appSettings = copyJson(data.appSettings)
            this.settingsMap = null
        }
        // Called after the lock is released; refresh reads getAllSettings, which rebuilds the map
        // cleared above.
        SettingsHolder.refresh()
    }

    private fun convertSettingsToMap(): HashMap<String, Any?> {
        return try {
            val json = getMergedSettings()
            // With no app settings yet, the snapshot is an empty map.
            if (json == null) return HashMap<String, Any?>()
            val gson =
                GsonBuilder().registerTypeAdapter(
                    object : TypeToken<HashMap<String, Any?>>() {}.type,
                    MapTypeAdapter()
                )
                    .create()
            val map: java.util.HashMap<String, Any?> = gson.fromJson(
                json.toString(),
                object : TypeToken<java.util.HashMap<String, Any?>>() {}.type
            )
            map
        } catch (e: Exception) {
            HLogger.tag("module-flutter").e(e, "convertSettings2Map()")
            java.util.HashMap<String, Any?>()
        } catch (e: Throwable) {
            java.util.HashMap<String, Any?>()
        }
    }

    // 按 "." 分隔的路径逐级查找设置值
    private fun getValue(key: String): Any? {
        var json: Any? = getMergedSettings()
        // For "a.b", "a" is looked up first and then "b" inside it; a missing part or a non-object
        // in between returns null.
        for (part in key.split(".")) {
            val jsonObject = json as? JSONObject
            json = jsonObject?.opt(part) ?: return null
        }
        return json
    }

    private fun getMergedSettings(): JSONObject? {
        // Double-checked locking on the @Volatile field; if obtainSettingsFast gives null, the
        // load is tried again on the next call.
        if (this.appSettings == null) {
            synchronized(this) {
                if (this.appSettings == null) {
                    val settings = SettingsManager.obtainSettingsFast(NCAppContext.getAppContext())
                    this.appSettings = copyJson(settings?.appSettings)
                }
            }
        }
        if (this.localSettings == null) {
            synchronized(this) {
                if (this.localSettings == null) {
                    this.localSettings = getLocalSettingsJson()
                }
            }
        }
        // mergeJson returns null while appSettings is null, so local settings alone are never
        // visible.
        return mergeJson(this.appSettings, localSettings)
    }

    private fun getLocalSettingsJson(): JSONObject {
        val mainLampHomePageAb: LocalAbSettings =
            LocalAbSettings.instance
        val jsonObject = JSONObject()
        mainLampHomePageAb.toMap().forEach { (key, value) ->
            jsonObject.put(key, value)
        }
        return jsonObject
    }

    private fun mergeJson(first: JSONObject?, second: JSONObject?): JSONObject? {
        first ?: return null
        // A fresh copy each time keeps the puts below from changing the stored appSettings.
        val merged = JSONObject(first.toString())
        second?.keys()?.forEach {
            // Local keys overwrite app keys of the same name, at the top level only.
            merged.put(it, second.opt(it))
        }
        return merged
    }

    private fun copyJson(json: JSONObject?) = json?.let { JSONObject(it.toString()) }

    init {
        // Warms the merge on the io scheduler two seconds after construction, so the first reads
        // need not load settings themselves.
        HSchedulers.io().scheduleDirect(
            {
                getMergedSettings()
            },
            2,
            TimeUnit.SECONDS
        )
    }
}
