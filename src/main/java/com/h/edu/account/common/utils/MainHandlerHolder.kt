/*
 * Shares one Handler bound to the main looper, created lazily on the first getMainHandler call.
 */
package com.h.edu.account.common.utils

import android.os.Handler
import android.os.Looper

object MainHandlerHolder {

    private val main: Handler by lazy { Handler(Looper.getMainLooper()) }

    fun getMainHandler(): Handler {
        return main
    }

}
