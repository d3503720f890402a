package com.tt.miniapphost.util

import android.app.Application
import android.content.Context
import android.view.LayoutInflater

/**
 * Warms the page views' inflater once a process, so the first page of a mini-app is laid out
 * without the inflater's start.
 */
object AppbrandPageView {
    @Volatile
    private var inflater: LayoutInflater? = null

    @JvmStatic
    fun init(application: Application) {
        if (inflater == null) {
            inflater = application.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }
    }
}
