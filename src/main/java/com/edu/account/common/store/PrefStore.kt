package com.edu.account.common.store

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

/**
 * One preference file of the account layer, named [name]; values are read and written by the type
 * of their default (Boolean, Int, Long, Float or String). The account manager's init hands it the
 * app context before any store is used.
 */
open class PrefStore(private val name: String) {

    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(key: String, default: T): T = when (default) {
        is Boolean -> prefs.getBoolean(key, default)
        is Int -> prefs.getInt(key, default)
        is Long -> prefs.getLong(key, default)
        is Float -> prefs.getFloat(key, default)
        is String -> prefs.getString(key, default) ?: default
        else -> throw IllegalArgumentException("unsupported type ${default.javaClass}")
    } as T

    fun <T : Any> put(key: String, value: T) {
        val editor = prefs.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            else -> throw IllegalArgumentException("unsupported type ${value.javaClass}")
        }
        editor.apply()
    }

    fun clear() {
        prefs.edit().clear().apply()
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private lateinit var context: Context

        fun init(context: Context) {
            this.context = context.applicationContext ?: context
        }
    }
}
