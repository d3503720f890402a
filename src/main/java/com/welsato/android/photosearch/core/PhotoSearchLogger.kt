/*
 * Routes SDK log calls to the logger held in the current photo-search config, falling back to
 * Android's Log when that config has no logConfig. Each level reads the config again on every
 * call, so a logger installed later takes effect on the next message.
 */
package com.welsato.android.photosearch.core

import android.util.Log
import com.welsato.android.photosearch.core.config.PhotoSearchConfigHolder

object PhotoSearchLogger {
    @JvmStatic
    fun debug(tag: String, msg: String) {
        val logger = PhotoSearchConfigHolder.getConfig().logConfig

        if (logger != null) {
            logger.debug(tag, msg)
        } else {
            Log.d(tag, msg)
        }
    }

    @JvmStatic
    fun info(tag: String, msg: String) {
        val logger = PhotoSearchConfigHolder.getConfig().logConfig

        if (logger != null) {
            logger.info(tag, msg)
        } else {
            Log.i(tag, msg)
        }
    }

    @JvmStatic
    fun warning(tag: String, msg: String) {
        val logger = PhotoSearchConfigHolder.getConfig().logConfig

        if (logger != null) {
            logger.warning(tag, msg)
        } else {
            Log.w(tag, msg)
        }
    }

    /**
     * The throwable may be null and is passed as given to whichever backend is chosen.
     */
    @JvmStatic
    fun error(tag: String, msg: String, t: Throwable?) {
        val logger = PhotoSearchConfigHolder.getConfig().logConfig

        if (logger != null) {
            logger.error(tag, msg, t)
        } else {
            Log.e(tag, msg, t)
        }
    }
}
