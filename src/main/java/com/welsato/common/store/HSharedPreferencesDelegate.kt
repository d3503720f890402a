/*
 * Backs a Kotlin delegated property with one key in an HSharedPreferences store, using a fixed
 * default value. Reads and writes first ask PatchProxy whether to replace the call. If it does
 * not, they go to sp.getValue or sp.putValue, and any Exception from those calls is logged and
 * swallowed: a failed read returns default and a failed write is dropped.
 */
package com.welsato.common.store

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger
import kotlin.reflect.KProperty

class HSharedPreferencesDelegate<T>(val sp: HSharedPreferences, val key: String, val default: T) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    operator fun getValue(thisRef: Any, property: KProperty<*>): T {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf(thisRef, property), this, changeQuickRedirect, false, 2536)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as T
        }
        // A store read that throws yields default instead of propagating, so the property getter
        // does not fail on a bad stored value.
        return try {
            sp.getValue(key, default)
        } catch (e: Exception) {
            HLogger.tag("HSharedPreferencesDelegate").e(e)
            default
        }
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        if (PatchProxy.proxy(
                arrayOf(thisRef, property, value),
                this,
                changeQuickRedirect,
                false,
                2537
            ).isSupported
        ) {
            return
        }
        try {
            // Each write is logged at debug level with its key and value before it is stored.
            HLogger.tag("HSharedPreferencesDelegate")
                .d("put sp key[%s] value[%s]", key, value)
            sp.putValue(key, value)
        } catch (e: Exception) {
            HLogger.tag("HSharedPreferencesDelegate").e(e)
        }
    }
}
