/*
 * A concurrent map from string keys to parameter values whose reads, removals, views, size and
 * copy each first ask PatchProxy whether a patch handles the call. Each override passes its
 * arguments, this instance, the shared changeQuickRedirect field and a distinct number to
 * PatchProxy.proxy. When the result is supported, its value is cast and returned; otherwise the
 * ConcurrentHashMap behaviour runs. Writes such as put are not overridden here, so they skip the
 * proxy.
 */
package com.welsato.android.quality.core.model

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.util.concurrent.ConcurrentHashMap

class CustomParams : ConcurrentHashMap<String, Any> {
    companion object {
        /**
         * One static field shared by every instance, and passed unchanged into each proxy call
         * below.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    constructor() : super()

    /**
     * Keys and values are non-null Any, which matches ConcurrentHashMap's refusal of null keys and
     * values.
     */
    constructor(map: Map<String, Any>) : super(map)

    override fun get(key: String): Any? {
        // The supported check comes first, so a handled call skips the map's own lookup entirely.
        val proxyResult = PatchProxy.proxy(arrayOf(key), this, changeQuickRedirect, false, 392)
        if (proxyResult.isSupported) {
            return proxyResult.result as Any?
        }
        return super.get(key)
    }

    override fun remove(key: String): Any? {
        val proxyResult = PatchProxy.proxy(arrayOf(key), this, changeQuickRedirect, false, 389)
        if (proxyResult.isSupported) {
            return proxyResult.result as Any?
        }
        return super.remove(key)
    }

    override val keys: ConcurrentHashMap.KeySetView<String, Any>
        get() {
            val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 390)
            if (proxyResult.isSupported) {
                // Only the set's class is checked at runtime, so a proxied set with other element types
                // fails later, when an element is read.
                return proxyResult.result as ConcurrentHashMap.KeySetView<String, Any>
            }
            return super.keys
        }

    override fun containsKey(key: String): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf(key), this, changeQuickRedirect, false, 393)
        if (proxyResult.isSupported) {
            // If a proxied result is null or not a Boolean, this cast throws instead of returning.
            return proxyResult.result as Boolean
        }
        return super.containsKey(key)
    }

    override val entries: MutableSet<MutableMap.MutableEntry<String, Any>>
        get() {
            val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 388)
            if (proxyResult.isSupported) {
                return proxyResult.result as MutableSet<MutableMap.MutableEntry<String, Any>>
            }
            return super.entries
        }

    /**
     * The default is returned only when the key is absent, because the map never holds null
     * values.
     */
    override fun getOrDefault(key: String, defaultValue: Any): Any {
        val proxyResult = PatchProxy.proxy(arrayOf(key, defaultValue), this, changeQuickRedirect, false, 386)
        if (proxyResult.isSupported) {
            return proxyResult.result as Any
        }
        return super.getOrDefault(key, defaultValue)
    }

    /**
     * This removes the entry atomically, and only while the key still maps to an equal value.
     */
    override fun remove(key: String, value: Any): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf(key, value), this, changeQuickRedirect, false, 395)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        return super.remove(key, value)
    }

    override val values: MutableCollection<Any>
        get() {
            val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 382)
            if (proxyResult.isSupported) {
                return proxyResult.result as MutableCollection<Any>
            }
            return super.values
        }

    override val size: Int
        get() {
            // Without a patch, ConcurrentHashMap's size is only an estimate while other threads
            // change the map.
            val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 400)
            if (proxyResult.isSupported) {
                return proxyResult.result as Int
            }
            return super.size
        }

    // Copies the entries into a new map; the values themselves are shared.
    fun deepClone(): CustomParams {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 397)
        if (proxyResult.isSupported) {
            return proxyResult.result as CustomParams
        }
        // The copy is also a CustomParams, so its calls go through the same proxy.
        return CustomParams(this)
    }
}
