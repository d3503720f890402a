package com.tt.miniapp.storage

import com.tt.miniapp.storage.kv.KeyValueStorage

/**
 * The framework's own storage beside a mini-app's (optInternalStorageSync), kept apart from it:
 * 1 MB an item, 10 MB an app.
 */
object InternalStorage {
    private val storage = KeyValueStorage("tma_internal_storage_", 1024L * 1024, 10L * 1024 * 1024)

    @JvmStatic
    fun getStorage(): KeyValueStorage = storage
}
