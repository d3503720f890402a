/*
 * Wraps one SharedPreferences file with an in-memory cache and a type encoding. String lists are
 * Java-serialized, Base64-encoded and stored behind a marker prefix, BigIntegers are stored as
 * base-36 text behind another prefix, and stored string sets are rewritten as encoded lists when
 * read. Writes update the cache first, then apply to the file asynchronously. The store listens
 * for file changes and uses KeyChangeTracker to tell its own writes from outside ones, so get and
 * getAll reload the whole cache only after an outside change.
 */
package com.bytedance.sharedpreference

import android.content.SharedPreferences
import android.util.Base64
import android.util.Log
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.math.BigInteger

/**
 * A stored string starting with either marker is decoded as a list or a BigInteger on load.
 */
private const val listPrefix = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu"
private const val bigIntegerPrefix = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBCaWdJbnRlZ2Vy"
private const val sharedPreferenceTAG = "EHSharedPreference"

@Suppress("UNCHECKED_CAST")
class EhSharedPreferenceStore(
    @Suppress("UNUSED")
    private val preferenceName: String,
    private val delegate: SharedPreferences
) : SharedPreferences.OnSharedPreferenceChangeListener {

    private val changeTracker = KeyChangeTracker()

    /**
     * Any decoding failure, such as a corrupt list or a failed set migration, yields an empty
     * cache instead of an error.
     */
    private fun loadCache(): MutableMap<String, Any?> {
        return try {
            decodeAll(delegate)
        } catch (e: Exception) {
            HashMap()
        }
    }

    private var cache: MutableMap<String, Any?> = loadCache()

    /**
     * Initializers run in declaration order, so this runs after the first load, and a set
     * migration during that load reaches no listener here.
     */
    init {
        delegate.registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * Marked before the write so that write's change callback is taken as this store's own. A write
     * that leaves the stored value as it is gets no callback, so it is not marked.
     */
    private fun updateCache(key: String, value: Any?, stored: Any? = value) {
        if (value == null) {
            cache.remove(key)
        } else {
            cache[key] = value
        }
        // stored is the encoded form, so a list compares as its prefixed Base64 string and a float
        // as its Float value.
        if (delegate.all[key] != stored) {
            changeTracker.markKeySet(key)
        }
    }

    /**
     * By default it refreshes whenever any outside change is pending, and a refresh decodes the
     * whole file again rather than only the changed keys.
     */
    fun getAll(refresh: Boolean = changeTracker.hasRemovedKey()): Map<String, Any?> {
        if (refresh) {
            changeTracker.clearRemovedKeys()
            cache = loadCache()
        }
        return cache
    }

    fun get(key: String): Any? {
        // The store reloads only when this key changed outside it; outside changes to other keys
        // stay stale in the cache until a later refresh.
        return getAll(changeTracker.hasRemovedKey(key))[key]
    }

    fun putBoolean(key: String, value: Boolean) {
        updateCache(key, value)
        delegate.edit().putBoolean(key, value).apply()
    }

    fun putFloat(key: String, value: Number) {
        updateCache(key, value, value.toFloat())
        delegate.edit().putFloat(key, value.toFloat()).apply()
    }

    fun putNumber(key: String, value: Number) {
        // A BigInteger becomes base-36 text behind its prefix, and any other Number is truncated
        // to Long.
        updateCache(key, value, if (value is BigInteger) bigIntegerPrefix + value.toString(36) else value.toLong())
        if (value is BigInteger) {
            delegate.edit().putString(key, bigIntegerPrefix + value.toString(36)).apply()
        } else {
            delegate.edit().putLong(key, value.toLong()).apply()
        }
    }

    fun putString(key: String, value: String): Boolean {
        if (value.startsWith(listPrefix) || value.startsWith(bigIntegerPrefix)) {
            Log.w(sharedPreferenceTAG,
                "This string cannot be stored as it clashes with special identifier prefixes.")
            return false
        }
        updateCache(key, value)
        delegate.edit().putString(key, value).apply()
        return true
    }

    fun putStringList(key: String, value: List<String>) {
        val stored = listPrefix + encodeList(value)
        updateCache(key, value, stored)
        delegate.edit().putString(key, stored).apply()
    }

    fun remove(key: String) {
        updateCache(key, null)
        delegate.edit().remove(key).apply()
    }

    /**
     * No keys are marked set here, so any change callbacks from the clear count as outside
     * changes.
     */
    fun clear() {
        cache.clear()
        delegate.edit().clear().apply()
    }

    private fun decodeAll(preferences: SharedPreferences): MutableMap<String, Any?> {
        val all = preferences.all
        val result = HashMap<String, Any?>()
        for (key in all.keys) {
            var value = all[key]
            // Decode the stored prefixes.
            if (value is String) {
                // List decoding.
                if (value.startsWith(listPrefix)) {
                    value = decodeList(value.substring(listPrefix.length))
                }
                // BigInteger decoding.
                else if (value.startsWith(bigIntegerPrefix)) {
                    value = BigInteger(value.substring(bigIntegerPrefix.length), 36)
                }
            }
            else if (value is Set<*>) {
                // Rewrite a stored string set as an encoded list.
                val list = (value as Set<*>).map { it.toString() }
                value = list
                // commit writes synchronously and the method throws if it fails, which loadCache
                // turns into an empty cache.
                if (!preferences.edit().remove(key).putString(key, listPrefix + encodeList(list)).commit()) {
                    throw IOException("Could not migrate set to list")
                }
            }
            result[key] = value
        }
        return result
    }

    private fun decodeList(listString: String): List<String> {
        return try {
            ObjectInputStream(ByteArrayInputStream(Base64.decode(listString, 0))).use {
                // This reads back the object written by encodeList, and the cast does not check
                // element types.
                it.readObject() as List<String>
            }
        } catch (e: ClassNotFoundException) {
            // A missing class is rethrown as IOException; loadCache catches either.
            throw IOException(e)
        }
    }

    private fun encodeList(list: List<String>): String {
        val byteStream = ByteArrayOutputStream()
        ObjectOutputStream(byteStream).use {
            it.writeObject(list)
            it.flush()
        }
        return Base64.encodeToString(byteStream.toByteArray(), 0)
    }

    /**
     * This fires for the store's own writes as well as outside ones, and KeyChangeTracker consumes
     * a key's set mark so that only unmarked keys count as removed.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        key?.let { changeTracker.markKeyRemoved(it) }
    }
}
