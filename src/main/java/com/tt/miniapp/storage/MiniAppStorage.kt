package com.tt.miniapp.storage

import android.content.Context
import com.bytedance.bdp.appbase.BdpBaseApp

/** Small values that the mini-app framework keeps on the device, in named stores. */
object MiniAppStorage {
    private fun store(name: String) = BdpBaseApp.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE)

    @JvmStatic
    fun getValue(name: String, key: String, defaultValue: String): String =
        store(name).getString(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun putValue(name: String, key: String, value: String) {
        store(name).edit().putString(key, value).apply()
    }
}
