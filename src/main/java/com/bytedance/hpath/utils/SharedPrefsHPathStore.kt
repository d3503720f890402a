/*
 * Keeps the version as an int in a private SharedPreferences file.
 */
package com.bytedance.hpath.utils

import android.content.Context
import android.content.SharedPreferences
import com.welsato.parent.module.basebiz.store.sp.SharedPreferencesFactory

class SharedPrefsHPathStore : HPathStore {

    companion object {
        private const val SP_NAME = "com.bytedance.hpath"
        private const val KEY_VERSION = "hpath.version"
    }

    private val prefs: SharedPreferences =
        SharedPreferencesFactory.getSharedPreferences(HPathAppHolder.context, SP_NAME, Context.MODE_PRIVATE)

    /**
     * A version that was never written reads as 0, matching HPathStoreHolder's default when no
     * store is set.
     */
    override fun getVersion(): Int = prefs.getInt(KEY_VERSION, 0)

    override fun setVersion(version: Int) {
        // apply saves in the background, and getVersion sees the new value at once.
        prefs.edit().putInt(KEY_VERSION, version).apply()
    }
}
