package com.tt.miniapp.storage

import com.tt.miniapp.storage.kv.KeyValueStorage
import org.json.JSONArray

/**
 * The storage that a mini-app's setStorage and getStorage use: 1 MB an item, 10 MB an app.
 */
object Storage {
    private val storage = KeyValueStorage("tma_storage_", 1024L * 1024, 10L * 1024 * 1024)

    @JvmStatic
    fun getStorage(): KeyValueStorage = storage

    /** The app's keys, or null when no app id is given. */
    @JvmStatic
    fun getKeys(appId: String?): JSONArray? {
        appId ?: return null
        return JSONArray(storage.getKeys(appId))
    }
}
