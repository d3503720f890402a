/*
 * Bundles the Android context, token store, stats reporter and shared-preferences access this
 * module needs.
 */
package com.cyrerio.photosearchbiz.core.config

import android.content.Context
import android.content.SharedPreferences

interface PhotoSearchConfig {
    val context: Context
    val store: KeyValueStore
    val stats: StatsReporter

    fun getSharedPreferences(name: String, mode: Int): SharedPreferences
}
