package com.welsato.common.store

import android.content.Context
import android.content.SharedPreferences
import com.welsato.common.base.NCAppContext

/**
 * The key-value store of the given name, read and written as SharedPreferences (the app's own
 * preferences file of that name, opened in the given mode).
 */
class KevaSharedPreference(name: String, mode: Int = Context.MODE_PRIVATE) :
    SharedPreferences by NCAppContext.getAppContext().getSharedPreferences(name, mode)
