/*
 * Keeps the Context and version code passed to init; getAppContext throws if called before init
 * has run.
 */
package com.welsato.android.photosearch.core.config

import android.content.Context

internal object AppContextHolder {

    private lateinit var appContext: Context
    private var appVersion: Int = 0

    fun getAppContext(): Context {
        return appContext
    }

    fun init(appContext: Context, versionCode: Int) {
        this.appContext = appContext
        appVersion = versionCode
    }

}
