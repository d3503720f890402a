/*
 * Hands the photo-search SDK its context, key-value store, shared preferences and stats reporter,
 * all built from the application context.
 */
package com.welsato.parent.module.homeworkdetail.device.photosearchsdk.config

import android.content.Context
import android.content.SharedPreferences
import com.welsato.common.store.KevaSharedPreference
import com.cyrerio.photosearchbiz.core.config.KeyValueStore
import com.cyrerio.photosearchbiz.core.config.PhotoSearchConfig
import com.cyrerio.photosearchbiz.core.config.StatsReporter

class PhotoSearchConfigImpl(
    context: Context
) : PhotoSearchConfig {

    override val context: Context = context.applicationContext

    /**
     * store and stats return a new object on every read.
     */
    override val store: KeyValueStore
        get() = PhotoSearchKeyValueStore(context.applicationContext)

    /**
     * mode is not used; the file name alone picks the KevaSharedPreference.
     */
    override fun getSharedPreferences(fileName: String, mode: Int): SharedPreferences {
        return KevaSharedPreference(fileName)
    }

    override val stats: StatsReporter
        get() = LogStatsReporter()
}
