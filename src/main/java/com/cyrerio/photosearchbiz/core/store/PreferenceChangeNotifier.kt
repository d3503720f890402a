/*
 * Listens for SharedPreferences changes, restores each changed key to its unsuffixed name and
 * passes it, with this notifier, to every listener registered at that moment; the listener
 * register is created lazily on first access.
 */
package com.cyrerio.photosearchbiz.core.store

import android.content.Context
import android.content.SharedPreferences
import com.cyrerio.photosearchbiz.core.config.PhotoSearchConfigHolder

open class PreferenceChangeNotifier : SharedPreferences.OnSharedPreferenceChangeListener {
    companion object {
    }
    private val listenersDelegate =
        lazy { object : SyncWeakListenerRegister<PreferenceChangeListener>() {} }
    val listeners: SyncWeakListenerRegister<PreferenceChangeListener> by listenersDelegate
    lateinit var prefsName: String
    private val sp: SharedPreferences by
    lazy {
        PhotoSearchConfigHolder.photoSearchConfig.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }
    var keySuffixToggle: KeySuffixToggle? = null
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // A null key is dispatched as an empty string.
        val srcKey = stripKeySuffix(key ?: "")
        // Iterating a copy keeps the lock free during callbacks and lets listeners change the
        // register mid-dispatch.
        for (l in listeners.snapshot()) {
            l.onPreferenceChanged(this, srcKey)
        }
    }

    // 启用键后缀时，去掉最后一个 '&' 及其后的内容，还原原始键名
    private fun stripKeySuffix(keyName: String): String {
        val suffix = keySuffixToggle?.getFlag() ?: 0L
        // A null toggle counts as zero. With a nonzero flag, "a&b&c" becomes "a&b", while "&x"
        // stays whole because its index is 0.
        if (suffix != 0L) {
            val index = keyName.lastIndexOf('&')
            if (index > 0) {
                return keyName.substring(0, index)
            }
        }
        return keyName
    }

}
