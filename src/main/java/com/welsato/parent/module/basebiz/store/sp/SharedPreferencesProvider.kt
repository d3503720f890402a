package com.welsato.parent.module.basebiz.store.sp

import android.content.Context
import android.content.SharedPreferences

/**
 * Opens the app's named preference files, as SharedPreferencesFactory does.
 */
object SharedPreferencesProvider {
    @JvmStatic
    fun getSharedPreferences(context: Context, name: String, mode: Int): SharedPreferences {
        return SharedPreferencesFactory.getSharedPreferences(context, name, mode)
    }
}
