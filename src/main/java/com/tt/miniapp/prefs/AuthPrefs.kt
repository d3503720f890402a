package com.tt.miniapp.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The framework's private preference files, one a name.
 */
object AuthPrefs {
    @JvmStatic
    fun getPreferences(context: Context, name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
