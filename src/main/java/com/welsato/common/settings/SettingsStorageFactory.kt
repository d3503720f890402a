/*
 * Supplies key-value Storage objects backed by KevaSharedPreference, one new instance per
 * requested storage key. Every method first calls PatchProxy.proxy with its arguments and returns
 * the proxy's result (or simply returns, for writes) when isSupported is set; otherwise it runs
 * the normal body. Reads go straight to a lazily built KevaSharedPreference, while all writes are
 * staged on one lazily built editor and reach storage only when apply() is called. One-argument
 * getters delegate to the two-argument forms with fixed defaults, so both proxy checks run on that
 * path.
 */
package com.welsato.common.settings

import android.content.SharedPreferences
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.news.common.settings.api.Storage
import com.bytedance.news.common.settings.api.f
import com.welsato.common.store.KevaSharedPreference

/**
 * Both overloads of a end in a new KevaStorage, so two Storage objects for the same key each keep
 * their own editor and staged changes.
 */
class SettingsStorageFactory : f {

    override fun a(storageKey: String): Storage {
        // When isSupported is set, the proxy result is cast to Storage and returned instead of
        // building a KevaStorage; a result of another type throws ClassCastException at this cast.
        val proxy = PatchProxy.proxy(arrayOf<Any?>(storageKey), this, changeQuickRedirect, false, 2510)
        if (proxy.isSupported) {
            return proxy.result as Storage
        }
        return KevaStorage(storageKey)
    }

    override fun a(storageKey: String, enableMultiProcess: Boolean): Storage {
        // The Boolean is packed as a Byte, 1 for true and 0 for false, before going into the
        // argument array. enableMultiProcess reaches only the proxy, because the fallback calls
        // the one-argument a.
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(storageKey, (if (enableMultiProcess) 1 else 0).toByte()),
            this, changeQuickRedirect, false, 2509
        )
        if (proxy.isSupported) {
            return proxy.result as Storage
        }
        return a(storageKey)
    }

    /**
     * The internal constructor limits direct construction to this module; other callers get
     * instances through a.
     */
    class KevaStorage internal constructor(private val storageKey: String) : Storage {
        /**
         * Built on first read or write with Kotlin's default synchronized lazy, so concurrent
         * first accesses still create a single KevaSharedPreference per instance. Inside the
         * lambda, this is the KevaStorage, so the proxy sees the same receiver as the other
         * methods.
         */
        val sp: KevaSharedPreference by lazy {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2484)
            if (proxy.isSupported) {
                proxy.result as KevaSharedPreference
            } else {
                KevaSharedPreference(storageKey)
            }
        }

        /**
         * One editor serves the whole life of the instance: every put, remove and clear lands on
         * it, and apply() pushes whatever has accumulated. Reading it forces sp to be created
         * first.
         */
        val edit: SharedPreferences.Editor by lazy {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2483)
            if (proxy.isSupported) {
                proxy.result as SharedPreferences.Editor
            } else {
                sp.edit()
            }
        }

        override fun getFloat(key: String?): Float {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(key), this, changeQuickRedirect, false, 2485)
            if (proxy.isSupported) {
                return proxy.result as Float
            }
            // A missing key reads as 0f, routed through the two-argument overload so its proxy
            // check runs too.
            return getFloat(key, 0f)
        }

        override fun getFloat(key: String?, defValue: Float): Float {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(key, defValue), this, changeQuickRedirect, false, 2490)
            if (proxy.isSupported) {
                return proxy.result as Float
            }
            return sp.getFloat(key, defValue)
        }

        override fun getLong(key: String?): Long {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(key), this, changeQuickRedirect, false, 2493)
            if (proxy.isSupported) {
                return proxy.result as Long
            }
            return getLong(key, 0L)
        }

        override fun getLong(key: String?, defValue: Long): Long {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(key, defValue), this, changeQuickRedirect, false, 2507)
            if (proxy.isSupported) {
                return proxy.result as Long
            }
            return sp.getLong(key, defValue)
        }

        override fun getInt(key: String?): Int {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(key), this, changeQuickRedirect, false, 2504)
            if (proxy.isSupported) {
                return proxy.result as Int
            }
            return getInt(key, 0)
        }

        override fun getInt(key: String?, defValue: Int): Int {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(key, defValue), this, changeQuickRedirect, false, 2500)
            if (proxy.isSupported) {
                return proxy.result as Int
            }
            return sp.getInt(key, defValue)
        }

        override fun getString(key: String?): String? {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(key), this, changeQuickRedirect, false, 2501)
            if (proxy.isSupported) {
                return proxy.result as String?
            }
            // A missing key yields an empty string here, not null.
            return getString(key, "")
        }

        override fun getString(key: String?, defValue: String?): String? {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(key, defValue), this, changeQuickRedirect, false, 2494)
            if (proxy.isSupported) {
                return proxy.result as String?
            }
            return sp.getString(key, defValue)
        }

        override fun getBoolean(key: String?): Boolean {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(key), this, changeQuickRedirect, false, 2488)
            if (proxy.isSupported) {
                return proxy.result as Boolean
            }
            return getBoolean(key, false)
        }

        /**
         * Packs defValue as a Byte, 1 or 0, the same way as the factory's Boolean argument.
         */
        override fun getBoolean(key: String?, defValue: Boolean): Boolean {
            val proxy = PatchProxy.proxy(
                arrayOf<Any?>(key, (if (defValue) 1 else 0).toByte()),
                this, changeQuickRedirect, false, 2499
            )
            if (proxy.isSupported) {
                return proxy.result as Boolean
            }
            return sp.getBoolean(key, defValue)
        }

        override fun getStringSet(key: String?): Set<String>? {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(key), this, changeQuickRedirect, false, 2505)
            if (proxy.isSupported) {
                return proxy.result as Set<String>?
            }
            // Each call passes a fresh empty mutable set as the default, so callers never share
            // one default set.
            return getStringSet(key, mutableSetOf())
        }

        override fun getStringSet(key: String?, defValue: Set<String>?): Set<String>? {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(key, defValue), this, changeQuickRedirect, false, 2498)
            if (proxy.isSupported) {
                return proxy.result as Set<String>?
            }
            return sp.getStringSet(key, defValue)
        }

        /**
         * Reflects only what sp holds; a key staged with a put but not yet applied is not seen
         * here, per the SharedPreferences.Editor contract.
         */
        override fun contains(key: String?): Boolean {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(key), this, changeQuickRedirect, false, 2506)
            if (proxy.isSupported) {
                return proxy.result as Boolean
            }
            return sp.contains(key)
        }

        override fun putInt(key: String?, value: Int) {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(key, value), this, changeQuickRedirect, false, 2489)
            if (proxy.isSupported) {
                return
            }
            // The value is only staged. Example: with 3 stored under "k", putInt("k", 5) then
            // getInt("k") still returns 3 until apply() runs.
            edit.putInt(key, value)
        }

        override fun putFloat(key: String?, value: Float) {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(key, value), this, changeQuickRedirect, false, 2497)
            if (proxy.isSupported) {
                return
            }
            edit.putFloat(key, value)
        }

        override fun putLong(key: String?, value: Long) {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(key, value), this, changeQuickRedirect, false, 2486)
            if (proxy.isSupported) {
                return
            }
            edit.putLong(key, value)
        }

        /**
         * The Boolean value travels to the proxy as a Byte, 1 for true and 0 for false.
         */
        override fun putBoolean(key: String?, value: Boolean) {
            val proxy = PatchProxy.proxy(
                arrayOf<Any?>(key, (if (value) 1 else 0).toByte()),
                this, changeQuickRedirect, false, 2496
            )
            if (proxy.isSupported) {
                return
            }
            edit.putBoolean(key, value)
        }

        override fun putString(key: String?, value: String?) {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(key, value), this, changeQuickRedirect, false, 2495)
            if (proxy.isSupported) {
                return
            }
            edit.putString(key, value)
        }

        override fun putStringSet(key: String?, value: Set<String>?) {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(key, value), this, changeQuickRedirect, false, 2491)
            if (proxy.isSupported) {
                return
            }
            edit.putStringSet(key, value)
        }

        override fun remove(key: String?) {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(key), this, changeQuickRedirect, false, 2508)
            if (proxy.isSupported) {
                return
            }
            // Staged like the puts; the key stays readable through sp until apply().
            edit.remove(key)
        }

        override fun apply() {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2503)
            if (proxy.isSupported) {
                return
            }
            // Per the Editor contract, apply() writes the in-memory state at once and persists in
            // the background, reporting no failure. Nothing staged reaches sp before this call.
            edit.apply()
        }

        override fun clear() {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2502)
            if (proxy.isSupported) {
                return
            }
            // Per the SharedPreferences.Editor contract, clear is carried out before the other
            // staged changes when apply runs, whatever order they were made in, so clear()
            // followed by putInt("k", 5) and apply() leaves "k" set to 5.
            edit.clear()
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        /**
         * Same static field for the factory, read only by the two a overloads.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
