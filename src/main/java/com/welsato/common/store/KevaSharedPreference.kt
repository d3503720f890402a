package com.welsato.common.store

import android.content.Context
import android.content.SharedPreferences
import com.welsato.common.base.NCAppContext

/**
 * The key-value store of the given name, read and written as SharedPreferences (the app's own
 * preferences file of that name).
 */
class KevaSharedPreference(name: String) :
    SharedPreferences by NCAppContext.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE)
