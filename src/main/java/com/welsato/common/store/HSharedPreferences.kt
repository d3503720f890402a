package com.welsato.common.store

import android.content.Context
import android.content.SharedPreferences

/**
 * One SharedPreferences file by name, read and written by type of the default value (see
 * HSharedPreferencesDelegate). init(context) must run first (HApplication.attachBaseContext).
 */
open class HSharedPreferences(private val name: String) {
    companion object {
        private lateinit var context: Context

        @JvmStatic
        fun init(context: Context) {
            this.context = context
        }
    }

    private val sp: SharedPreferences by lazy { context.getSharedPreferences(name, Context.MODE_PRIVATE) }

    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(key: String, default: T): T {
        return when (default) {
            is Long -> sp.getLong(key, default)
            is Int -> sp.getInt(key, default)
            is Boolean -> sp.getBoolean(key, default)
            is Float -> sp.getFloat(key, default)
            is String -> sp.getString(key, default)
            is Set<*> -> sp.getStringSet(key, default as Set<String>)
            else -> default
        } as T
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> putValue(key: String, value: T) {
        val editor = sp.edit()
        when (value) {
            is Long -> editor.putLong(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            is Set<*> -> editor.putStringSet(key, value as Set<String>)
            else -> editor.remove(key)
        }
        editor.apply()
    }

    fun contains(key: String): Boolean = sp.contains(key)

    fun edit(): SharedPreferences.Editor = sp.edit()

    fun clear() = sp.edit().clear().apply()
}
