package com.bytedance.bdp.appbase.base.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The mini-app base's key-value files: plain private SharedPreferences under the given name.
 */
class BdpAppKVUtil private constructor() {

    fun getSharedPreferences(context: Context, name: String): SharedPreferences {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    companion object {
        private val INSTANCE = BdpAppKVUtil()

        @JvmStatic
        fun getInstance(): BdpAppKVUtil = INSTANCE
    }
}
