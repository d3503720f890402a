/*
 * Opens the SharedPreferences file named by namespace lazily, from the context stored by the
 * companion's init. So init has to run before the first read or write, not before construction.
 * Every typed read, write, contains and remove passes its key through scoped. edit() and clear()
 * work on the raw file.
 */
package com.welsato.common.store

import android.content.Context
import android.content.SharedPreferences

/**
 * One SharedPreferences file by name, read and written by type of the default value (see
 * HSharedPreferencesDelegate). init(context) must run first (HApplication.attachBaseContext).
 */
open class HSharedPreferences(private val namespace: String) {
    companion object {
        private lateinit var context: Context

        @JvmStatic
        fun init(context: Context) {
            this.context = context
        }
    }

    private val sp: SharedPreferences by lazy { context.getSharedPreferences(namespace, Context.MODE_PRIVATE) }

    private var userIdProvider: UserIdProvider? = null

    /**
     * With a provider set, every key is kept apart per user: the current user id prefixes it.
     */
    fun setUserIdProvider(provider: UserIdProvider) {
        userIdProvider = provider
    }

    /**
     * Prefix is the provider's getVersion() result and an underscore: version 3 with key "token"
     * gives "3_token". Without a provider the key is used as given.
     */
    private fun scoped(key: String): String = userIdProvider?.let { "${it.getVersion()}_$key" } ?: key

    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(key: String, default: T): T {
        // A null default or one of another type returns the default without reading. A key stored
        // under a different type makes the SharedPreferences getter throw ClassCastException.
        return when (default) {
            is Long -> sp.getLong(scoped(key), default)
            is Int -> sp.getInt(scoped(key), default)
            is Boolean -> sp.getBoolean(scoped(key), default)
            is Float -> sp.getFloat(scoped(key), default)
            is String -> sp.getString(scoped(key), default)
            is Set<*> -> sp.getStringSet(scoped(key), default as Set<String>)
            else -> default
        } as T
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> putValue(key: String, value: T) {
        val editor = sp.edit()
        // A null value, or one of an unsupported type, removes the key instead.
        when (value) {
            is Long -> editor.putLong(scoped(key), value)
            is Int -> editor.putInt(scoped(key), value)
            is Boolean -> editor.putBoolean(scoped(key), value)
            is Float -> editor.putFloat(scoped(key), value)
            is String -> editor.putString(scoped(key), value)
            is Set<*> -> editor.putStringSet(scoped(key), value as Set<String>)
            else -> editor.remove(scoped(key))
        }
        editor.apply()
    }

    fun contains(key: String): Boolean = sp.contains(scoped(key))

    fun remove(key: String) = sp.edit().remove(scoped(key)).apply()

    /**
     * The returned editor and clear() use raw keys, so clear() empties the whole file, including
     * keys under every prefix.
     */
    fun edit(): SharedPreferences.Editor = sp.edit()

    fun clear() = sp.edit().clear().apply()
}
