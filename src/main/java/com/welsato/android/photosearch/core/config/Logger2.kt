package com.welsato.android.photosearch.core.config

/**
 * photosearch Logger
 */
interface Logger2 {

    /**
     * info level
     */
    fun info(
        tag: String, msg: String
    )

    /**
     * debug level log
     */
    fun debug(
        tag: String?, msg: String?
    )

    /**
     * warning level log
     */
    fun warning(
        tag: String?, msg: String?
    )

    /**
     * error level log
     */
    fun error(
        tag: String?, msg: String?, tr: Throwable?
    )
}
